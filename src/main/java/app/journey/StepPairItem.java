/*
 * Holds a from-step and a to-step, plus expanded and highlighted flags that setters can change
 * after construction; StepPairSummaryItem extends it with a different type code.
 */
package app.journey;

import cz.dalvonia.app.models.TransferStep;

public class StepPairItem extends ListItem
{
	TransferStep fromStep, toStep;

	/**
	 * Both flags start false, because the constructor leaves them at their Java defaults.
	 */
	boolean expanded, highlighted;

	public StepPairItem( TransferStep fromStep, TransferStep toStep )
	{
		this.fromStep = fromStep;
		this.toStep = toStep;
	}

	@Override
	public int getItemType()
	{
		return 8;
	}

	public TransferStep getFromStep()
	{
		return fromStep;
	}

	public TransferStep getToStep()
	{
		return toStep;
	}

	public boolean isExpanded()
	{
		return expanded;
	}

	public boolean isHighlighted()
	{
		return highlighted;
	}

	public void setExpanded( boolean expanded )
	{
		this.expanded = expanded;
	}

	public void setHighlighted( boolean highlighted )
	{
		this.highlighted = highlighted;
	}
}
