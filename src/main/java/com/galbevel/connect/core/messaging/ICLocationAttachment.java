/*
 * Carries a geographic point as a message attachment: latitude and longitude are held as doubles
 * and moved to and from JSON alongside the fields ICAttachment handles. toJSON and the JSON
 * constructor get their key strings from decode, which builds text from a slice of the static char
 * array data. decode transforms that slice while holding crypto.lock. Every public method also
 * rewrites the static counters seed and index modulo 128, so calls on any instance change state
 * shared by the whole class.
 */
package com.galbevel.connect.core.messaging;

import com.cipher.runtime.crypto;

import org.json.JSONException;
import org.json.JSONObject;

public class ICLocationAttachment extends ICAttachment{

    private static int seed;
    private static char[] data;
    private static int index;
    private double longitude;
    private double latitude;

    static {
        // data must be filled before any decode call reads from it, so initData runs first and
        // index is recomputed from seed only after it.
        index = 1;
        initData();
        index = (seed + 3) % 128;
    }

    static void initData() { data = new char[]{}; }

    @Override
    public JSONObject toJSON() throws JSONException{
        // Both branches put latitude under the same decoded key and then resolve the longitude
        // key. They differ only in the flag given to decode for that second key, which controls
        // whether its characters are reversed. The longitude put below is shared by both.
        int i = seed + 7;
        index = i % 128;
        JSONObject json;
        Object longitudeKey;
        if (i % 2 == 0) {
            json = super.toJSON();
            int[] iArr = {};
            Object[] outs = new Object[1];
            decode(true, null, iArr, outs);
            json.put(((String) outs[0]).intern(), latitude);
            int[] iArr1 = {};
            Object[] outs1 = new Object[1];
            decode(false, "", iArr1, outs1);
            longitudeKey = outs1[0];
        } else {
            json = super.toJSON();
            int[] iArr = {};
            Object[] outs = new Object[1];
            decode(true, null, iArr, outs);
            json.put(((String) outs[0]).intern(), latitude);
            int[] iArr1 = {};
            Object[] outs1 = new Object[1];
            decode(true, "", iArr1, outs1);
            longitudeKey = outs1[0];
        }
        json.put(((String) longitudeKey).intern(), longitude);
        seed = (index + 79) % 128;
        return json;
    }

    /**
     * A null object yields null instead of an attachment. Otherwise all field parsing is left to
     * the JSON constructor.
     */
    public static ICLocationAttachment fromJSON(JSONObject json){
        int index = ICLocationAttachment.index;
        int i = index + 77;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if(json == null){
            index += 87;
            seed = index % 128;
            if (index % 2 != 0) {
                throw new ArithmeticException();
            }
            return null;
        }
        ICLocationAttachment attachment = new ICLocationAttachment(json);
        int i1 = ICLocationAttachment.index + 63;
        seed = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        return attachment;
    }

    public double getLatitude() {
        int seed = ICLocationAttachment.seed;
        index = (seed + 81) % 128;
        double latitude = this.latitude;
        int i = seed + 21;
        index = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return latitude;
    }

    public void setLatitude(double latitude) {
        int seed = ICLocationAttachment.seed;
        int i = seed + 7;
        index = i % 128;
        int i1 = i % 2 == 0 ? 54 : 67;
        this.latitude = latitude;
        if (i1 != 67) {
            throw new ArithmeticException();
        }
        seed += 79;
        index = seed % 128;
        if (seed % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public double getLongitude() {
        int i = seed + 95;
        index = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return longitude;
    }

    public void setLongitude(double longitude) {
        // Unlike the other accessors, this one has no branch, so it always stores the value and
        // advances both counters.
        int i = index = (seed + 107) % 128;
        this.longitude = longitude;
        seed = (i + 79) % 128;
    }

    public ICLocationAttachment() {
    }

    public ICLocationAttachment(JSONObject json) {
        super(json);
        int[] iArr = {};
        Object[] outs = new Object[1];
        decode(true, null, iArr, outs);
        // optDouble gives NaN when the key is absent or not numeric, so a missing coordinate is
        // stored as NaN rather than raising an error. Going through the setter also advances the
        // shared counters.
        setLatitude(json.optDouble(((String) outs[0]).intern()));
        int[] iArr1 = {};
        Object[] outs1 = new Object[1];
        decode(true, "", iArr1, outs1);
        setLongitude(json.optDouble(((String) outs1[0]).intern()));
    }

    /**
     * iArr supplies, in order, the start offset into data, the length, a value subtracted from
     * every char, and a rotation count. The loops index through the shared crypto.counter, which
     * is why the whole build runs under crypto.lock.
     */
    private static  void decode(boolean success, String input, int[] iArr, Object[] outs){try{byte[] bytes=input!=null?input.getBytes(""):null;String result;synchronized(crypto.lock){
        int offset = iArr[0];
        int length=iArr[1];
        int arraySize=iArr[2];
        int bf=iArr[3];
        char[] chars=new char[length];
        System.arraycopy(data,offset,chars,0,length);
        // With input bytes, each char becomes twice the stored char, plus one where the matching
        // byte is 1, minus the previous result. Each char therefore depends on the one before it.
        // For example, stored 5 with byte 1 after previous 3 gives 10 + 1 - 3 = 8.
        if(bytes!=null){
            char[]chars1=new char[length];
            crypto.counter=0;
            char previous='\0';
            while((crypto.counter)<length){
                if(bytes[crypto.counter]==1){
                    chars1[crypto.counter]=(char)((chars[crypto.counter]<<1)+1-previous);
                }else {
                    chars1[crypto.counter]=(char)((chars[crypto.counter]<<1)-previous);
                }
                previous=chars1[crypto.counter];
                crypto.counter++;
            }chars=chars1;}
        // A positive bf rotates left by bf places; with length 5 and bf 2, ABCDE becomes CDEAB.
        if(bf>0){
            char[]chars1=new char[length];
            System.arraycopy(chars,0,chars1,0,length);
            System.arraycopy(chars1,0,chars,length-bf,bf);
            System.arraycopy(chars1,bf,chars,0,length-bf);
        }if(success){
            char[]chars1=new char[length];
            crypto.counter=0;
            while((crypto.counter)<length){
                chars1[crypto.counter]=chars[length-crypto.counter-1];
                crypto.counter++;
            }chars=chars1;}
        // Every char is lowered by iArr[2], the same value read into arraySize.
        if(arraySize>0){
            crypto.counter=0;
            while((crypto.counter)<length){
                chars[crypto.counter]=(char)(chars[crypto.counter]-iArr[2]);
                crypto.counter++;
            }
        }result=new String(chars);}outs[0]=result;}catch(Throwable resultThrowable){throw sneakyThrow(resultThrowable);}}
    /**
     * The unchecked cast to T lets a checked exception pass as unchecked. The return type is never
     * produced because the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T{throw(T)t;}
}
