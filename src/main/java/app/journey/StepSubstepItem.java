/*
 * Pairs a TransferStep with a TransferSubstep and a selected flag for a list row; all three are
 * fixed at construction and exposed through getters.
 */
package app.journey;

import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.TransferSubstep;

public class StepSubstepItem extends ListItem
{
	TransferStep step;
	TransferSubstep substep;
	boolean selected;

	public StepSubstepItem( TransferStep step, TransferSubstep substep, boolean selected )
	{
		this.step = step;
		this.substep = substep;
		this.selected = selected;
	}

	@Override
	public int getItemType()
	{
		return 10;
	}

	public TransferSubstep getSubstep()
	{
		return substep;
	}

	public TransferStep getStep()
	{
		return step;
	}

	public boolean isSelected()
	{
		return selected;
	}
}
