package drawee;

/** How an avatar is rounded. The only style the app uses is a circle. */
public class RoundingStyle {

    private RoundingStyle() {
    }

    /** A circle. */
    public static RoundingStyle create() {
        return new RoundingStyle();
    }
}
