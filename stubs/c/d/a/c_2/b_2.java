// Stand-in for the colour picker library: the kinds of colour wheel.
package c.d.a.c_2;

public enum b_2 {
    /** A disc of dots in rings: hue by angle, saturation by distance from the centre. */
    CIRCLE
}
