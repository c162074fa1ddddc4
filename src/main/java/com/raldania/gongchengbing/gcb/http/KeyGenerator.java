/*
 * Builds the value for the X-Gcb-Client-Key header. It first makes a JSON object holding the
 * client type, timestamp, version, a random number and a random salt, optionally extended by
 * ExtensionHelper. It then XORs the JSON bytes with a repeating key and encodes the result as
 * URL-safe Base64 without padding. GetKey and GetKeyWeb differ only in the type field. The random
 * fields make two keys for the same timestamp differ.
 */
package com.raldania.gongchengbing.gcb.http;

import com.raldania.gongchengbing.auth.util.ExtensionHelper;
import com.raldania.library.utils.XBase64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class KeyGenerator {

    public static final String HEADER_KEY = "X-Gcb-Client-Key";

    public static final byte[] xor_key = new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08};

    private static String version = "4.5.7";

    private static final SecureRandom RANDOM = new SecureRandom();

    public enum type{
        Android,
        Android_web,
    }
    private KeyGenerator(){}

    /**
     * Byte i uses key[i % key_len], so the key repeats. With the 8-byte key, input byte 8 is XORed
     * with key[0] again. Applying the function twice restores the input.
     */
    private static byte[] xorCrypt(byte[] origin,byte[] key){
        final int length = origin.length;
        final int key_len = key.length;
        byte[] ret = new byte[length];
        for (int i=0;i < length;++i){
            ret[i] = (byte) (origin[i] ^ key[i % key_len]);
        }
        return ret;
    }

    private static String genSalt(){
        // nextDouble lies in [0,1), so the salt has 13 to 22 characters.
        final int length = (int) (RANDOM.nextDouble() * 10) + 13;
        StringBuilder sb = new StringBuilder(length);
        for (int i=0;i<length;i++){
            // Each character falls between code 32 and 125, which is printable ASCII from space to
            // '}'.
            sb.append((char) (RANDOM.nextDouble()* 94 + 32));
        }
        return sb.toString();
    }

    public static String getKey(byte[] key,boolean web,long nowTime,boolean addUserAgent){
        JSONObject jo = new JSONObject();
        try {

            if(web){
                jo.put("type", KeyGenerator.type.Android_web);
            }else{
                jo.put("type", KeyGenerator.type.Android);
            }

            jo.put("timestamp",nowTime);
            jo.put("version",version);
            // The value runs from 190000 to 989999; for example, a nextDouble of 0 gives 0.19 *
            // 1000000 = 190000.
            jo.put("rand_val",(int) ((0.8 * RANDOM.nextDouble() + 0.19) * 1000000));
            jo.put("salt",genSalt());
            if(addUserAgent){
                ExtensionHelper extensionHelper = new ExtensionHelper();
                extensionHelper.formartExtension(jo);
            }
            String json_string = jo.toString();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            return base64UrlEncode(xorCrypt(json_string.getBytes() , key));
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error yields null, so the caller gets a null key.
            return null;
        }
    }


    private static String base64UrlEncode(byte[] data){
        // The standard Base64 output is turned into the URL-safe alphabet by swapping '+' and '/'
        // for '-' and '_'.
        String str = XBase64.EncodeToString(data);
        //去掉空白符号和=
        return str.replaceAll("\\s|=+","").replace('+', '-').replace('/', '_');
    }

    public static String GetKey(long timestamp,boolean addUserAgent){
        return getKey(xor_key, false, timestamp, addUserAgent);
    }

    public static String GetKeyWeb(long timestamp,boolean addUserAgent){
        return getKey(xor_key, true, timestamp, addUserAgent);
    }
}
