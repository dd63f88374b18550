package com.torsatec.mahjong.titan;

import java.util.List;

/**
 * The files SdCardDataBackup moves: the lists the game sets on RedSdkFacade.
 */
class DataFileSource {
	/**
	 * Returns RedSdkFacade's list itself, not a copy, so changes show in both.
	 */
	List<String> sharedPreferencesFileNames() {
		return RedSdkFacade.preferencesFiles;
	}

	List<String> fileFileNames() {
		return RedSdkFacade.fileFiles;
	}

	List<String> databaseFileNames() {
		return RedSdkFacade.databaseFiles;
	}
}
