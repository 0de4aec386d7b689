package app.request;

/**
 * Asks the article list to show its categories. Has no fields; only its type carries meaning.
 */
public class ShowCategoriesEvent {
}
