/*
 * Does reverse geocoding over HTTPS. requestGeocodeResults sends the point's coordinates to a
 * public geocoding JSON web service, reads the whole body as UTF-8, and hands it with the callback
 * to GeocoderResultParser. getAddressStrings reduces those results to their address texts. The
 * call blocks the calling thread on network I/O, and any failure yields null instead of an
 * exception.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.geo.GeoPoint;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class GeocodeHelper
{
    public static List<String> getAddressStrings(GeoPoint aPoint, GeocodeCallback aCallback)
    {
        List<GeoPoint> aList = requestGeocodeResults(aPoint, aCallback);
        List<String> aList2 = null;
        if (aList != null)
        {
            // Results keep their order; a null list from the request stays null and does not
            // become an empty list.
            aList2 = new ArrayList<String>();
            Iterator<GeoPoint> aIter = aList.iterator();
            while (aIter.hasNext())
            {
                GeoPoint aElt = aIter.next();
                aList2.add(aElt.address);
            }
        }
        return aList2;
    }
    
    public static List<GeoPoint> requestGeocodeResults(GeoPoint aPoint, GeocodeCallback aCallback)
    {
        String aNullString = null;
        String s = String.format(Locale.US, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%s", 
                String.format(Locale.ENGLISH, "%f,%f", aPoint.latitude, aPoint.longitude));
        Logger.d("location %s", s);
        try
        {
            URL aUrl = new URL(s);
            HttpURLConnection aHttpUrlConn = (HttpURLConnection)aUrl.openConnection();
            try
            {
            // The connect and each read give up after 10 s, throwing an IOException that the catch
            // below logs.
            aHttpUrlConn.setReadTimeout(10000);
            aHttpUrlConn.setConnectTimeout(10000);
            aHttpUrlConn.setRequestMethod("GET");
            aHttpUrlConn.setDoInput(true);
            int responseCode = aHttpUrlConn.getResponseCode();
            // Any other status leaves aNullString null, so the method returns null without
            // parsing.
            if (responseCode == HttpURLConnection.HTTP_OK)
            {
                InputStream is = aHttpUrlConn.getInputStream();
                try
                {
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                byte[] aBytes = new byte[1024];
                for (int nread = is.read(aBytes); nread != -1; nread = is.read(aBytes))
                {
                    bs.write(aBytes, 0, nread);
                }
                aNullString = DecodeUtils.decodeUtf8(bs.toByteArray());
                } finally {
                    is.close();
                }
            }
            } finally {
                aHttpUrlConn.disconnect();
            }
        } catch (IOException e) {
            // This also covers malformed URLs and timeouts; the method then returns null.
            Logger.e(e);
        }
        List<GeoPoint> aRes = null;
        if (aNullString != null)
        {
            aRes = GeocoderResultParser.parseResults(aNullString, aCallback);
        }
        return aRes;
    }
}
