/*
 * Callback that hands a listener a new points value, passed as text.
 */
package com.cyvavo.divali.utils;

public interface PointUpdate {
    void updatePoint(String points);
}
