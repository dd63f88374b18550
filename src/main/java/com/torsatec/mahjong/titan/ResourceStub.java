package com.torsatec.mahjong.titan;

/**
 * Stub resources.
 */
public final class ResourceStub {
}
