/*
 * Callback contract that receives either the loaded conversion key-value data or a failure
 * message.
 */
package com.torsatec.mahjong.titan;

import java.util.Map;

public interface ConversionDataListener {

    public void onConversionDataLoaded(Map<String, String> conversionData);

    void onConversionFailure(String errorMessage);
}
