/*
 * Copies the app data files named by a DataFileSource, meaning shared-preference XMLs, files-dir
 * files and databases, between the app's private storage and a per-package folder on external
 * storage. saveAllDataForPackage copies private data out to the folder for a given package;
 * readDataFromSDCard copies the folder for this app's own package back in. Each direction runs
 * only until it has finished once, which a boolean in a separate preferences file records.
 * copyFile skips missing sources and prints errors instead of throwing.
 */
package com.torsatec.mahjong.titan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SdCardDataBackup {
	/**
	 * Name of the preferences file that holds the isWriten and isRead flags, kept apart from the
	 * files being copied.
	 */
	private static final String dataSharedFileName = "zgDataShare_afwoefw_asdf_92";
	/**
	 * Folder name used directly under the external storage root.
	 */
	private static final String pathUnderSDCard = "chartboost";
	
	private Activity activity;
	private DataFileSource dataSource;
	public SdCardDataBackup(Activity activity,DataFileSource dataSource){
		this.activity = activity;
		this.dataSource = dataSource;
	}
	
	public void saveAllDataForPackage(String packagePath){
		// The flag is set only after all three loops finish. One file failing does not prevent it,
		// because copyFile catches its own errors.
		if(!isAlreadyWritten()){
			//沙盒挪SD
			for(String sharedPreferencesFile : dataSource.sharedPreferencesFileNames()){
				String oldPath = getSharedPreferencesXmlPath(sharedPreferencesFile);
				String newPath = getSDCardPackagePath(packagePath,sharedPreferencesFile);
				copyFile(oldPath, newPath);
			}
			for(String filePath : dataSource.fileFileNames()){
				// For example, "save.dat" maps to <filesDir>/save.dat.
				String oldPath = activity.getFilesDir().getAbsolutePath()+"/"+filePath;
				String newPath = getSDCardPackagePath(packagePath,filePath);
				copyFile(oldPath, newPath);
			}
			for(String databaseFile : dataSource.databaseFileNames()){
				String oldPath = getDatabaseFilepath(databaseFile);
				String newPath = getSDCardPackagePath(packagePath,databaseFile);
				copyFile(oldPath, newPath);
			}
			setWritten();
		}
	}
	
	public void readDataFromSDCard(){
		if(!isAlreadyRead()){
			// Reads back only the folder named after this app's own package, so data saved under a
			// different packagePath is not picked up here.
			String packageString = activity.getPackageName();
			//SD挪沙盒
			for(String sharedPreferencesFile : dataSource.sharedPreferencesFileNames()){
				String oldPath = getSDCardPackagePath(packageString,sharedPreferencesFile);
				String newPath = getSharedPreferencesXmlPath(sharedPreferencesFile);
				// When the SD copy exists it overwrites the private file; a missing SD file leaves
				// the local one untouched.
				copyFile(oldPath, newPath);
			}
			for(String filePath : dataSource.fileFileNames()){
				String oldPath = getSDCardPackagePath(packageString,filePath);
				String newPath = activity.getFilesDir().getAbsolutePath()+"/"+filePath;
				copyFile(oldPath, newPath);
			}
			for(String databaseFile : dataSource.databaseFileNames()){
				String oldPath = getSDCardPackagePath(packageString,databaseFile);
				String newPath = getDatabaseFilepath(databaseFile);
				copyFile(oldPath, newPath);
			}
			setRead();
		}
	}
	
	private String getSDCardPackagePath(String packageString,String fileName){
		// For example, package com.example.game and file prefs.xml give <external
		// root>/chartboost/com.example.game/prefs.xml. The folder is created even on the read
		// path.
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+pathUnderSDCard+"/"+packageString;
		File dirFile = new File(filePath);
		if(!dirFile.exists()){
			dirFile.mkdirs();
		}
		filePath += "/" + fileName;
		return filePath;
	}
	
	private String getSharedPreferencesXmlPath(String sharedPreferencesXmlFileName){
		// The parent of filesDir is the app data directory. ".xml" is added if missing, so
		// "settings" becomes .../shared_prefs/settings.xml while its SD copy stays named
		// "settings".
		String dirPath = activity.getFilesDir().getParent()+"/shared_prefs/";
		File dirFile = new File(dirPath);
		if(!dirFile.exists()){
			dirFile.mkdirs();
		}
		if(!sharedPreferencesXmlFileName.endsWith(".xml")){
			sharedPreferencesXmlFileName += ".xml";
		}
		return dirPath+sharedPreferencesXmlFileName;
	}
	
	private String getDatabaseFilepath(String databaseFileName){
		String dirPath = activity.getFilesDir().getParent()+"/databases/";
		File dirFile = new File(dirPath);
		if(!dirFile.exists()){
			dirFile.mkdirs();
		}
		return dirPath + databaseFileName;
	}
	
	private static void copyFile(String oldPath,String newPath){
		InputStream inStream = null;
		FileOutputStream fs = null;
		try{
		    int byteread = 0;
		    File oldfile = new File(oldPath);
		    // A missing source is not an error: nothing is created or overwritten at newPath.
		    if(oldfile.exists()){
		        inStream = new FileInputStream(oldPath); // 读入源文件
		        // Truncates any existing target before copying, so a failure partway through
		        // leaves a partial file.
		        fs = new FileOutputStream(newPath);
		        byte[] buffer = new byte[1444];
		        while( (byteread = inStream.read(buffer)) != -1){
		            fs.write(buffer, 0, byteread);
		        }
		    }
		}
	    catch (Exception e) {
	        e.printStackTrace(); 
	    }
		finally {
			try {
				if(inStream != null) inStream.close();
				if(fs != null) fs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressLint("InlinedApi")
	private boolean isAlreadyWritten(){
		// MODE_MULTI_PROCESS makes the platform reload the file from disk, so flags written by
		// another process are seen.
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		return settings.getBoolean("isWriten", false);
	}
	
	@SuppressLint("InlinedApi")
	private boolean isAlreadyRead(){
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		return settings.getBoolean("isRead", false);
	}
	
	@SuppressLint("InlinedApi")
	private void setWritten(){
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isWriten", true);
		// commit writes synchronously, so the flag is on disk before the method returns.
		editor.commit();
	}
	
	@SuppressLint("InlinedApi")
	private void setRead(){
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isRead", true);
		editor.commit();
	}
}
