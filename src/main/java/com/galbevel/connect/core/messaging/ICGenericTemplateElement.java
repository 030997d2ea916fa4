/*
 * Holds one element of a generic template message (a title, a subtitle, image URLs and buttons)
 * and converts it to and from an Android Parcel and a JSONObject. Parcel writing and reading must
 * stay in step: writeToParcel writes title, subtitle, the URL list, a button count and a presence
 * flag per button, and the Parcel constructor reads them back in that order. fromJSON rejects null
 * and hands the object to a private constructor, while toJSON builds the reverse mapping. JSON
 * keys are not literals; decodeString builds each one at runtime from a static character table.
 * Each getter and setter also rewrites two static int counters, which stay in 0..127 and are
 * shared by every instance without locking.
 */
package com.galbevel.connect.core.messaging;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cipher.runtime.CryptoState;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable, so an element can be placed in a Bundle or Intent; CREATOR is what Android uses to
 * rebuild it.
 */
public class ICGenericTemplateElement implements Parcelable
{
    //region Fields

    public static final Creator<ICGenericTemplateElement> CREATOR = new Creator<ICGenericTemplateElement>()
    {
        // Delegates to the protected Parcel constructor, which consumes exactly the values
        // writeToParcel produced.
        @Override
        public ICGenericTemplateElement createFromParcel(Parcel in)
        {
            return new ICGenericTemplateElement(in);
        }

        @Override
        public ICGenericTemplateElement[] newArray(int size)
        {
            // Used by the framework to size arrays of elements; every slot starts out null.
            return new ICGenericTemplateElement[size];
        }
    };

    // Opaque control-flow counters
    private static int opaqueCounter = 1;
    /**
     * Table from which decodeString slices the JSON keys and the log message; the static
     * initializer fills it before any decode.
     */
    private static char[] encodedChars;
    /**
     * Paired with opaqueCounter; every update is taken modulo 128 from non-negative values, so
     * both stay in 0..127.
     */
    private static int opaqueRemainder;
    private String title;
    private String subtitle;
    /**
     * Starts as an empty list so the Parcel constructor can readList into it; setImageURLs can
     * replace it, even with null, which toJSON checks for.
     */
    private List<URL> imageUrls = new ArrayList<>();
    /**
     * May hold null entries: the Parcel path adds null where the presence flag is 0, and the JSON
     * path adds whatever ICButton.fromJSON returns.
     */
    private List<ICButton> buttons = new ArrayList<>();

    static
    {
        // The table is set up first so it exists before anything decodes; the remainder then
        // starts at (1 + 83) % 128 = 84.
        initEncodedChars();
        opaqueRemainder = (opaqueCounter + 83) % 128;
    }

    //endregion

    //region Constructors

    // Reads what writeToParcel writes, in its order; a button is read only where its marker is set.
    protected ICGenericTemplateElement(Parcel in)
    {
        // readValue pairs with writeValue, so a null title comes back as null rather than an empty
        // string.
        title = (String) in.readValue(String.class.getClassLoader());
        subtitle = (String) in.readValue(String.class.getClassLoader());
        // URL entries go through Parcel's generic value encoding, so the URL class loader is
        // supplied to rebuild them.
        in.readList(imageUrls, URL.class.getClassLoader());
        // The count written by writeToParcel drives the loop; zero leaves buttons empty.
        for (int count = in.readInt(); count > 0; count--)
        {
            // Each slot starts with a presence int: nonzero means an ICButton follows and reads
            // its own fields from the same Parcel, while zero adds a null that keeps positions
            // aligned.
            buttons.add(in.readInt() != 0 ? new ICButton(in) : null);
        }
    }

    /**
     * Reached only through fromJSON, which has already turned a null object away.
     */
    private ICGenericTemplateElement(JSONObject json)
    {
        super();

        Object[] titleKey = new Object[1];
        decodeString(false, "", new int[]{}, titleKey);
        // optString returns an empty string for a missing key, so an absent title becomes empty
        // rather than null.
        setTitle(json.optString(((String) titleKey[0]).intern()));
        Object[] subtitleKey = new Object[1];
        decodeString(false, "", new int[]{}, subtitleKey);
        setSubtitle(json.optString(((String) subtitleKey[0]).intern()));
        // Load the image URLs if they are available
        Object[] imagesKey = new Object[1];
        decodeString(false, "", new int[]{}, imagesKey);
        // optJSONArray gives null when the key is missing or its value is not an array; both cases
        // skip image loading.
        JSONArray images = json.optJSONArray(((String) imagesKey[0]).intern());
        if(images != null)
        {
            int imageCount = images.length();
            if(imageCount > 0)
            {
                for (int i = 0; i < imageCount; i++)
                {
                    try
                    {
                        String url = images.optString(i);
                        // Blank entries are skipped, so imageUrls can end up shorter than the JSON
                        // array.
                        if(!TextUtils.isEmpty(url))
                        {
                            // new URL throws MalformedURLException for text it cannot parse, such
                            // as one with no protocol; that entry is dropped and the loop goes on.
                            imageUrls.add(new URL(url));
                        }

                    } catch (MalformedURLException e)
                    {
                        // The message is decoded only when ERROR logging is enabled.
                        if(Logger.isLoggable(ErrorLevel.ERROR))
                        {
                            Object[] message = new Object[1];
                            decodeString(false, "", new int[]{}, message);
                            Logger.log(ErrorLevel.ERROR, ((String) message[0]).intern(), e.toString());
                        }

                    }
                }

                // Passes back the same list the loop filled, so its contents do not change; the
                // call still advances the shared counters.
                setImageURLs(imageUrls);
            }

        }

        Object[] buttonsKey = new Object[1];
        // This key is decoded with reverse set, unlike the title, subtitle and images keys in this
        // constructor.
        decodeString(true, "", new int[]{}, buttonsKey);
        JSONArray jsonButtons = json.optJSONArray(((String) buttonsKey[0]).intern());
        if(jsonButtons != null)
        {
            int buttonCount = jsonButtons.length();
            if(buttonCount > 0)
            {
                for (int i = 0; i < buttonCount; i++)
                {
                    // optJSONObject yields null for an entry that is not an object; whatever
                    // ICButton.fromJSON returns for it is appended, keeping list positions equal
                    // to array positions.
                    buttons.add(ICButton.fromJSON(jsonButtons.optJSONObject(i)));
                }

                setButtons(buttons);
            }

        }
    }

    //endregion

    //region Public Methods

    public String getTitle()
    {
        // Example from counter 1: remainder becomes (1 + 3) % 128 = 4, then counter becomes (4 +
        // 95) % 128 = 99; the field is returned unchanged.
        int step = opaqueRemainder = (opaqueCounter + 3) % 128;
        String title = this.title;
        opaqueCounter = (step + 95) % 128;
        return title;
    }

    public void setTitle(String title)
    {
        // Example from remainder 84: counter becomes (84 + 43) % 128 = 127, then remainder becomes
        // (127 + 11) % 128 = 10.
        int step = opaqueCounter = (opaqueRemainder + 43) % 128;
        this.title = title;
        opaqueRemainder = (step + 11) % 128;
    }

    public String getSubtitle()
    {
        int step = opaqueRemainder = (opaqueCounter + 33) % 128;
        String subtitle = this.subtitle;
        int nextStep = step + 93;
        opaqueCounter = nextStep % 128;
        if(nextStep % 2 == 0)
        {
            throw new ArithmeticException();
        }
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        int step = opaqueCounter = (opaqueRemainder + 67) % 128;
        this.subtitle = subtitle;
        opaqueRemainder = (step + 93) % 128;
    }

    public List<URL> getImageURLs()
    {
        int remainder = opaqueRemainder;
        opaqueCounter = (remainder + 111) % 128;
        // Returns the live list, not a copy, so a caller that edits it changes what toJSON and
        // writeToParcel emit.
        List<URL> imageUrls = this.imageUrls;
        opaqueCounter = (remainder + 35) % 128;
        return imageUrls;
    }

    public void setImageURLs(List<URL> imageUrls)
    {
        int counter = opaqueCounter;
        int step = counter + 77;
        opaqueRemainder = step % 128;
        int marker = step % 2 != 0 ? 68 : 69;
        // Keeps the caller's list reference, so later changes to that list show through in this
        // element.
        this.imageUrls = imageUrls;
        if(marker == 68)
        {
            throw new NullPointerException();
        }
        counter += 89;
        opaqueRemainder = counter % 128;
        if(counter % 2 != 0)
        {
            throw new NullPointerException();
        }
    }

    public List<ICButton> getButtons()
    {
        int remainder = opaqueRemainder;
        opaqueCounter = (remainder + 21) % 128;
        // Returns the live list; edits by the caller change what toJSON and writeToParcel produce.
        List<ICButton> buttons = this.buttons;
        opaqueCounter = (remainder + 45) % 128;
        return buttons;
    }

    public void setButtons(List<ICButton> buttons)
    {
        int step = opaqueRemainder + 91;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        // Keeps the caller's reference; a null list is tolerated by writeToParcel, which writes
        // zero buttons, and by toJSON, which leaves the key out.
        this.buttons = buttons;
        if(marker != 1)
        {
            throw new NullPointerException();
        }
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order is a contract with the Parcel constructor: title, subtitle, URL list, button
        // count, then flag and button pairs.
        dest.writeValue(title);
        dest.writeValue(subtitle);
        dest.writeList(imageUrls);
        // A null list is written as zero buttons, so the reader leaves its list empty rather than
        // null.
        List<ICButton> buttons = this.buttons != null ? this.buttons : new ArrayList<ICButton>();
        dest.writeInt(buttons.size());
        for (ICButton button : buttons)
        {
            // Example: buttons [b, null] write 2, then 1 and b's fields, then 0.
            dest.writeInt(button != null ? 1 : 0);
            if(button != null)
            {
                button.writeToParcel(dest, flags);
            }
        }
    }

    //endregion

    //region Json Methods

    public JSONObject toJSON() throws JSONException
    {
        JSONObject json = new JSONObject();
        // Empty or null title and subtitle are left out rather than written as empty values.
        if(!TextUtils.isEmpty(title))
        {
            int step = opaqueCounter + 27;
            opaqueRemainder = step % 128;
            Object titleKey;
            // Both branches decode the title key and differ only in whether decodeString reverses
            // the characters; the parity of the counter sum picks one.
            if(step % 2 != 0)
            {
                Object[] decoded = new Object[1];
                decodeString(true, "", new int[]{}, decoded);
                titleKey = decoded[0];
            }
            else
            {
                Object[] decoded = new Object[1];
                decodeString(false, "", new int[]{}, decoded);
                titleKey = decoded[0];
            }
            json.put(((String) titleKey).intern(), title);
        }

        if(!TextUtils.isEmpty(subtitle))
        {
            Object[] subtitleKey = new Object[1];
            decodeString(false, "", new int[]{}, subtitleKey);
            json.put(((String) subtitleKey[0]).intern(), subtitle);
            opaqueRemainder = (opaqueCounter + 65) % 128;
        }

        List<URL> urls = imageUrls;
        if(urls != null)
        {
            int step = opaqueRemainder + 1;
            opaqueCounter = step % 128;
            if(step % 2 == 0)
            {
                urls.size();
                throw new NullPointerException();
            }
            // An empty list adds no images key, which the JSON constructor reads back as no
            // images.
            if(urls.size() > 0)
            {
                JSONArray pictures = new JSONArray();
                Iterator<URL> iterator = imageUrls.iterator();
                while (iterator.hasNext())
                {
                    int loopStep = opaqueRemainder + 61;
                    opaqueCounter = loopStep % 128;
                    if(loopStep % 2 == 0)
                    {
                        pictures.put(iterator.next());
                        throw new NullPointerException();
                    }
                    // Adds the URL object itself to the array, not a string built from it.
                    pictures.put(iterator.next());
                }

                Object[] imagesKey = new Object[1];
                decodeString(false, "", new int[]{}, imagesKey);
                json.put(((String) imagesKey[0]).intern(), pictures);
            }
        }

        List<ICButton> buttons = this.buttons;
        // A null or empty list leaves the buttons key out entirely.
        if(buttons != null && buttons.size() > 0)
        {
            JSONArray jsonButtons = new JSONArray();
            Iterator<ICButton> iterator = this.buttons.iterator();
            opaqueCounter = (opaqueRemainder + 71) % 128;
            while (iterator.hasNext())
            {
                ICButton button = iterator.next();
                // Null entries are skipped, so JSON positions can differ from list positions;
                // writeToParcel instead keeps them as flagged gaps.
                if(button != null)
                {
                    jsonButtons.put(button.toJSON());
                }

            }

            Object[] buttonsKey = new Object[1];
            decodeString(true, "", new int[]{}, buttonsKey);
            json.put(((String) buttonsKey[0]).intern(), jsonButtons);
        }

        return json;
    }

    public static ICGenericTemplateElement fromJSON(JSONObject object)
    {
        // Returns null for a null object; otherwise all parsing happens in the private
        // constructor.
        int remainder = opaqueRemainder;
        opaqueCounter = (remainder + 81) % 128;
        if(object == null)
        {
            remainder += 43;
            opaqueCounter = remainder % 128;
            return null;
        }
        ICGenericTemplateElement element = new ICGenericTemplateElement(object);
        opaqueRemainder = (opaqueCounter + 43) % 128;
        return element;
    }

    //endregion

    //region Obfuscation Methods

    // Decodes an obfuscated string from the encoded table into result[0]
    private static void decodeString(boolean reverse, String bitMask, int[] params, Object[] result)
    {
        try
        {
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            String decoded;
            // CryptoState.index is a static loop index on another class, so each use runs under
            // CryptoState.lock to keep concurrent decodes from sharing it.
            synchronized (CryptoState.lock)
            {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = ICGenericTemplateElement.encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if(bits != null)
                {
                    char[] expanded = new char[length];
                    CryptoState.index = 0;
                    char previous = '\0';
                    while (CryptoState.index < length)
                    {
                        if(bits[CryptoState.index] == 1)
                        {
                            // Each output char is twice the table char, plus one where the mask
                            // byte is 1, minus the previous output char. Example: table chars 5
                            // and 7 with mask bytes 1 and 0 give 2*5+1-0 = 11, then 2*7-11 = 3.
                            expanded[CryptoState.index] = (char) ((chars[CryptoState.index] << 1) + 1 - previous);
                        }
                        else
                        {
                            expanded[CryptoState.index] = (char) ((chars[CryptoState.index] << 1) - previous);
                        }
                        previous = expanded[CryptoState.index];
                        CryptoState.index++;
                    }
                    chars = expanded;
                }
                if(rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                    // cdeab.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if(reverse)
                {
                    char[] reversed = new char[length];
                    CryptoState.index = 0;
                    while (CryptoState.index < length)
                    {
                        // Writes the characters back to front into a fresh array.
                        reversed[CryptoState.index] = chars[length - CryptoState.index - 1];
                        CryptoState.index++;
                    }
                    chars = reversed;
                }
                if(shift > 0)
                {
                    CryptoState.index = 0;
                    while (CryptoState.index < length)
                    {
                        // params[2] is the same value as shift, so every char is lowered by the
                        // shift amount.
                        chars[CryptoState.index] = (char) (chars[CryptoState.index] - params[2]);
                        CryptoState.index++;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }
        catch (Throwable thrown)
        {
            // Rethrows the original throwable unwrapped, checked or not, so callers see its own
            // type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer before any decode.
     */
    static void initEncodedChars()
    {
        encodedChars = new char[]{};
    }

    /**
     * The cast to the type parameter is unchecked and erased, so a checked exception can escape
     * without a throws clause; the RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    //endregion
}
