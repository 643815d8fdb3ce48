/*
 * Dot shapes for the page indicator; TutorialFragment passes the constant's ordinal to PageDots.
 */
package tutorial;

public enum IndicatorShape {
    SHAPE_CIRCLE(0),
    SHAPE_SQUARE(1);

    private final int number;

    IndicatorShape(int number) {
        this.number = number;
    }

    public  int getShapeNumber() {
        return this.number;
    }
}
