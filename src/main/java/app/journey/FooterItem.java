package app.journey;

/**
 * The footer of the home list: shows the app information card.
 */
public class FooterItem extends AppInfoItem {
}
