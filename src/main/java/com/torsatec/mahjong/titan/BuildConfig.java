package com.torsatec.mahjong.titan;

/**
 * Application-level build configuration.
 */
public final class BuildConfig {
	/** Is this app in debug mode? */
	public static final boolean DEBUG = true;
}
