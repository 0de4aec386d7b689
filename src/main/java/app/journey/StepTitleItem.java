/*
 * Holds an optional title and start step, an end step, and a selected flag that a chained setter
 * can change.
 */
package app.journey;

import cz.dalvonia.app.models.TransferStep;

public class StepTitleItem extends ListItem
{
	TransferStep startStep, endStep;
	String title;
	/**
	 * Starts true in both constructors; only setSelected changes it.
	 */
	boolean selected = true;

	/**
	 * Leaves title and startStep null, so getTitle and getStartStep can return null.
	 */
	public StepTitleItem( TransferStep endStep )
	{
		this.endStep = endStep;
	}

	public StepTitleItem( String title, TransferStep startStep, TransferStep endStep )
	{
		this.startStep = startStep;
		this.endStep = endStep;
		this.title = title;
	}

	@Override
	public int getItemType()
	{
		return 9;
	}

	public TransferStep getEndStep()
	{
		return endStep;
	}

	public TransferStep getStartStep()
	{
		return startStep;
	}

	public String getTitle()
	{
		return title;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public StepTitleItem setSelected( boolean selected )
	{
		this.selected = selected;
		return this;
	}
}
