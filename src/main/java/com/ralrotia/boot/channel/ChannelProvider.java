/*
 * Returns the app's channel string, trying ChannelReader on the application context first and then
 * the CHANNEL key of the bundled channel.ini asset, and caches the first non-null result in a
 * static field.
 */
package com.ralrotia.boot.channel;

import com.ralrotia.commonutils.AppContextHolder;

import java.io.InputStream;
import java.util.Properties;

import channelreader.ChannelReader;

public class ChannelProvider {
    private static String cachedChannel = null;

    public static synchronized String getChannel() {
        // Only a non-null value is cached, so when both sources give null every later call tries
        // them again.
        if (cachedChannel != null) return cachedChannel;
        try {
            cachedChannel = ChannelReader.readChannel(AppContextHolder.getAppContext());
            if (cachedChannel == null) {
                // fall back to the channel bundled in the assets
                InputStream is = AppContextHolder.getAppContext().getAssets().open("channel.ini");
                Properties p = new Properties();
                p.load(is);
                cachedChannel = p.getProperty("CHANNEL");
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedChannel;
    }
}
