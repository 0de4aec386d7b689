/*
 * Wraps a single TransferStep for a list row; it is set in the constructor and read back through
 * getStep.
 */
package app.journey;

import cz.dalvonia.app.models.TransferStep;

public class StepItem extends ListItem
{
	TransferStep step;

	public StepItem( TransferStep step )
	{
		this.step = step;
	}

	@Override
	public int getItemType()
	{
		return 11;
	}

	public TransferStep getStep()
	{
		return step;
	}
}
