/*
 * Wraps a TransferStep with visible and selected flags that are fixed at construction, and derives
 * its step key from the step's ID.
 */
package app.journey;

import cz.dalvonia.app.models.TransferStep;

public class StepFlagItem extends ListItem
{
	TransferStep step;
	boolean visible, selected;

	/**
	 * The two-argument form leaves selected false.
	 */
	public StepFlagItem( TransferStep step, boolean visible )
	{
		selected = false;

		this.step = step;
		this.visible = visible;
	}

	public StepFlagItem( TransferStep step, boolean visible, boolean selected )
	{
		this.step = step;
		this.visible = visible;
		this.selected = selected;
	}

	@Override
	public long getStepKey()
	{
		// The key is the ID's hashCode widened to long, so step and its ID must be non-null, and
		// equal IDs always give equal keys.
		return step.getStepID().hashCode();
	}

	@Override
	public int getItemType()
	{
		return 6;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public TransferStep getStep()
	{
		return step;
	}
}
