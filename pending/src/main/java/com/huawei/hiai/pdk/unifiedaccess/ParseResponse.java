/*
 * Parses a multipart HTTP response body with Apache Commons FileUpload's MultipartStream, using
 * the boundary from the response Content-Type header. parseResponse skips the preamble, then for
 * each part reads its headers into a map with lower-cased keys and reads its body. JSON parts
 * yield a result code and message for the callback or a returned string, and audio parts go to the
 * callback as an InputStream. The value of the last part handled is returned. A single shared
 * instance is served through a holder class.
 */
package com.huawei.hiai.pdk.unifiedaccess;

import com.huawei.hiai.pdk.utils.HiAILog;

import welderex.hub.HttpResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.internal.http2.StreamResetException;

import org.apache.commons.fileupload.MultipartStream;
import org.apache.commons.io.LineIterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse the response
 */
public class ParseResponse {
    private static final String TAG = "ParseResponse";

    /**
     * Buffer size handed to MultipartStream: 0x28000 is 163840 bytes.
     */
    private static final int BUFFER_SIZE = 0x28000;

    private static final String CONTENT_TYPE = "content-type";

    private static final String AUDIO_PART = "audio/mp3";

    private static final String JSON_PART = "application/json";

    private static final String IDS_LABEL = "ids";

    /**
     * Key name used twice: its presence in the raw JSON text selects the second branch of
     * handleJsonData, and it is read there as the result code.
     */
    private static final String AES_LABEL = "errorCode";

    private static final String AES_MSG = "errorMsg";

    private static final String HMS_LABEL = "retCode";

    private static final String HMS_MSG = "description";

    private boolean contains(CharSequence str, CharSequence searchStr) {
        return str != null && searchStr != null && indexOf(str, searchStr, 0) >= 0;
    }

    private String getBoundary(HttpResponse response) {
        return getHeaderParameter(response.header(ParseResponse.CONTENT_TYPE), "boundary");
    }

    /**
     * Splits the header on ';' and takes the first segment that starts with paramName, skips the
     * name plus one character for '=', then strips surrounding quotes. For example, a header of
     * multipart/mixed; boundary="abc" gives the segment boundary="abc", which becomes "abc" and
     * then abc.
     */
    private String getHeaderParameter(String header, String paramName) {
        if (null == header || null == paramName) {
            return "";
        }

        String[] parts = header.split(";");
        for (String part : parts) {
            String trimmed = part.trim();
            if (trimmed.startsWith(paramName)) {
                return trimmed.substring(paramName.length() + 1).replaceAll("(^\")|(\"$)", "").trim();
            }
        }

        return "";
    }

    /**
     * Holder-class idiom: the instance is created when InstanceHolder is first loaded, and class
     * initialization makes that creation thread-safe.
     */
    public static ParseResponse getInstance() {
        return ParseResponse.InstanceHolder.INSTANCE;
    }

    /**
     * Lower-cases the lookup name to match the keys stored by getPartHeaders.
     */
    private String getMultipartHeaderValue(Map<String, String> headers, String headerName) {
        return headers.get(headerName.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Reads the remainder of the current part's body fully into memory.
     */
    private byte[] getPartBytes(MultipartStream multipartStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        multipartStream.readBodyData(outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Each Key: Value line is split at its first colon, so colons inside the value are kept. Keys
     * are lower-cased, and a repeated header overwrites the earlier one. For example,
     * Content-Type: application/json; charset=UTF-8 is stored under content-type. Lines with no
     * colon are dropped.
     */
    private Map<String, String> getPartHeaders(MultipartStream multipartStream, String name) throws IOException {
        String header = multipartStream.readHeaders();
        LineIterator lineIterator = new LineIterator(new StringReader(header));
        Map<String, String> map = new HashMap<>(1);
        try {
            while (lineIterator.hasNext()) {
                String line = lineIterator.next().trim();
                if (isBlank(line)) {
                    continue;
                }
                if (line.contains(":")) {
                    int index = line.indexOf(":");
                    String key = line.substring(0, index).trim();
                    String value = line.substring(index + 1).trim();
                    map.put(key.toLowerCase(Locale.ENGLISH), value);
                }
            }
        } finally {
            // Closing the iterator also closes the underlying StringReader, and a failure here is
            // only logged.
            try {
                lineIterator.close();
            } catch (IOException e) {
                HiAILog.e(TAG, "lineIterator close Exception");
            }
        }

        return map;
    }

    /**
     * Always returns "", so an audio part contributes nothing to parseResponse's return value; its
     * bytes reach the caller only through the callback.
     */
    private String handleAudioData(byte[] data, String type, IAccessCallback callback) {
        if (null != callback) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            callback.onResult(inputStream);
        } else {
            HiAILog.e(TAG, "call back is null");
        }
        return "";
    }

    /**
     * With a callback, the code, message and raw text are passed to it and "" is returned. Without
     * one, the re-serialized JSON is returned when the code is 0. In the ids branch it is also
     * returned for a nonzero code, and in the other branch a nonzero code gives "". A missing key
     * makes getInt or getString throw JSONException, which parseResponse catches.
     */
    private String handleJsonData(String str, String type, IAccessCallback callback) throws JSONException {
        JSONObject json = new JSONObject(str);
        // The check looks at the raw text, so the second branch is chosen whenever the literal key
        // text appears anywhere in the body.
        if (type.contains(IDS_LABEL) && !str.contains(AES_LABEL)) {
            int retCode = json.getInt(HMS_LABEL);
            if (null != callback) {
                callback.onResultCode(json.getInt(HMS_LABEL), json.getString(HMS_MSG));
                callback.onResult(str);

            } else if (retCode == 0) {
                return json.toString();
            } else {
                HiAILog.e(TAG, "json result error");
                return json.toString();
            }
        } else {
            int errorCode = json.getInt(AES_LABEL);
            HiAILog.d(TAG, "error code : " + errorCode);
            if (null != callback) {
                callback.onResultCode(json.getInt(AES_LABEL), json.getString(AES_MSG));
                callback.onResult(str);
            } else if (errorCode == 0) {
                return json.toString();
            }
        }
        return "";
    }

    private String handlePart(MultipartStream multipartStream, String type, IAccessCallback callback)
        throws IOException, JSONException {
        HiAILog.d(TAG, "handlePart");
        Map<String, String> pairs = getPartHeaders(multipartStream, type);
        HiAILog.d(TAG, "headers: " + pairs.toString());
        // A part without headers has its body discarded and returns "".
        if (pairs.isEmpty()) {
            HiAILog.w(TAG, "headers is null or empty");
            // The body must be consumed before readBoundary is called, which is why it is
            // discarded rather than left unread.
            multipartStream.discardBodyData();
            return "";
        }

        long beginProcess = System.currentTimeMillis();

        // If reading fails, the error is logged and rethrown to parseResponse.
        byte[] data = new byte[0];
        try {
            data = getPartBytes(multipartStream);
        } catch (IOException e) {
            HiAILog.d(TAG, "handlePart io error");
            throw e;
        }

        // The JSON check runs before the audio check. A part matching neither is logged and yields
        // "", and its body has already been consumed.
        if (isPartJson(pairs)) {
            String str = null;
            try {
                str = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                HiAILog.d(TAG, "handlePart error");
            }
            return handleJsonData(str, type, callback);
        } else if (isPartAudio(pairs)) {
            return handleAudioData(data, type, callback);
        } else {
            HiAILog.e(TAG, "unknown part.");
        }
        return "";
    }

    private int indexOf(CharSequence cs, CharSequence searchChar, int start) {
        if (cs == null || searchChar == null) {
            return -1;
        }
        return cs.toString().indexOf(searchChar.toString(), start);
    }

    /**
     * Returns true for null, for empty input, or when every character is whitespace.
     */
    private boolean isBlank(final CharSequence cs) {
        final int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private boolean isPartAudio(Map<String, String> pairs) {
        String contentType = getMultipartHeaderValue(pairs, ParseResponse.CONTENT_TYPE);
        return contains(contentType, ParseResponse.AUDIO_PART);
    }

    private boolean isPartJson(Map<String, String> pairs) {
        String contentType = getMultipartHeaderValue(pairs, ParseResponse.CONTENT_TYPE);
        HiAILog.d(TAG, "contentType=" + contentType);
        return contains(contentType, ParseResponse.JSON_PART);
    }

    /**
     * A null response or a missing boundary returns "" without reading the body. Because retText
     * is overwritten for each part, a JSON part that returns text followed by an audio part makes
     * the overall result "".
     */
    public String parseResponse(HttpResponse response, String type, IAccessCallback callback) throws IOException {
        HiAILog.d(TAG, "futureAccessThread parseResponse");
        if (response == null) {
            return "";
        }
        String boundary = getBoundary(response);
        if (boundary == null || boundary.isEmpty()) {
            HiAILog.d(TAG, "return empty string");
            return "";
        }
        String retText = "";
        MultipartStream multipartStream =
            new MultipartStream(response.body.source(), boundary.getBytes(StandardCharsets.UTF_8), ParseResponse.BUFFER_SIZE, null);
        // Returns false when no first boundary is found, so the loop never runs and "" is
        // returned. It sits outside the try, so its IOException goes to the caller.
        boolean checkPart = multipartStream.skipPreamble();
        try {
            while (checkPart) {
                retText = handlePart(multipartStream, type, callback);
                checkPart = multipartStream.readBoundary();
            }
        } catch (StreamResetException | JSONException exception) {
            HiAILog.e(TAG, "streamResetException or json exception");
        }
        return retText;
    }

    /**
     * Loaded only on the first getInstance call, which is what makes the singleton lazy.
     */
    public static final class InstanceHolder {
        /**
         * @see ParseResponse#getInstance()
         */
        private static final ParseResponse INSTANCE = new ParseResponse();

        private InstanceHolder() {
        }
    }
}
