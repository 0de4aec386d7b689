package app.journey;

import cz.dalvonia.app.models.TransferStep;

/**
 * Summary variant of a step pair that keeps both steps but reports its own item type, 72.
 */
public class StepPairSummaryItem extends StepPairItem
{
	public StepPairSummaryItem( TransferStep fromStep, TransferStep toStep )
	{
		super( fromStep, toStep );
	}

	@Override
	public int getItemType()
	{
		return 72;
	}
}
