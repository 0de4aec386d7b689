package request;

/**
 * A screenshot was saved; the map image shown for it is released. Has no fields; only its type carries meaning.
 */
public class ScreenshotTakenEvent {
}
