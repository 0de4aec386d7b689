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

	/**
	 * The step the summary stands for: the first of the pair.
	 */
	public TransferStep getStep()
	{
		return getFromStep();
	}

	@Override
	public int getItemType()
	{
		return 72;
	}
}
