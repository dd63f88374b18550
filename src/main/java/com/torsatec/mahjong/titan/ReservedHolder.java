/*
 * Declares an empty final class with no members or behavior.
 */
package com.torsatec.mahjong.titan;

public final class ReservedHolder {

}
