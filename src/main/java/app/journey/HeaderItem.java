package app.journey;

/**
 * Implements a dummy item that carries no data.
 */
public class HeaderItem extends ListItem
{
	public HeaderItem()
	{
		// NOTE: Do nothing
	}

	@Override
	public int getItemType()
	{
		return 20;
	}
}
