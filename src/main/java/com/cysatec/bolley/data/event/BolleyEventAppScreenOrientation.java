/*
 * Immutable event carrying two Degree values. get turns a raw angle into one of the four Degree
 * constants.
 */
package com.cysatec.bolley.data.event;

/**
 * The device turned: the degree before and the degree now.
 */
public class BolleyEventAppScreenOrientation {
    private final Degree oldDegree;
    private final Degree newDegree;

    public BolleyEventAppScreenOrientation(Degree oldDegree, Degree newDegree) {
        this.oldDegree = oldDegree;
        this.newDegree = newDegree;
    }

    public Degree getOldDegree() {
        return oldDegree;
    }

    public Degree getNewDegree() {
        return newDegree;
    }

    public enum Degree {
        DEGREE_0(0), DEGREE_90(90), DEGREE_180(180), DEGREE_270(270);

        /**
         * Private with no getter, so it is read only inside get.
         */
        private final int value;

        Degree(int value) {
            this.value = value;
        }

        /** The degree of 0, 90, 180 or 270; any other value gives DEGREE_0. */
        public static Degree get(int value) {
            // Scans the four constants in order. For example, get(90) returns DEGREE_90, while
            // get(45) or get(-90) matches nothing and falls through to DEGREE_0.
            for (Degree degree : values()) {
                if (degree.value == value) {
                    return degree;
                }
            }
            return DEGREE_0;
        }
    }
}
