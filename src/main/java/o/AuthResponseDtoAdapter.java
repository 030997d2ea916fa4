/*
 * Converts AuthResponseDto to and from JSON as a Gson TypeAdapter, passing property names as
 * integer codes through the injected JsonFieldWriter and JsonFieldReader instead of literal
 * strings. write emits challengeData and then transactionResult, choosing each value's adapter
 * through TypeAdapterResolver. read starts from an empty model, fills whichever of the two fields
 * it recognises and skips everything else. Both directions check the shared Gson excluder: when it
 * requires @Expose, no field is written or read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import uk.co.ee.three_domain_secure_plugin.models.AuthResponseDto;
import uk.co.ee.three_domain_secure_plugin.models.ChallengeData;
import uk.co.ee.three_domain_secure_plugin.models.TransactionResult;

public final class AuthResponseDtoAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public AuthResponseDtoAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object modelObject) throws IOException {
        if (modelObject == null) {
            writer.nullValue();
            return;
        }
        AuthResponseDto model = (AuthResponseDto) modelObject;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        ChallengeData challengeData = model.challengeData;
        // When @Expose is required this block is skipped, so the object is written as {}.
        if (!gson.excluder.requireExpose) {
            // Write codes differ from read codes: challengeData is written under 118 but
            // recognised as 79 when reading.
            fieldWriter.writeName(writer, 118);
            Class<ChallengeData> fieldClass = ChallengeData.class;
            ChallengeData challengeDataValue = model.challengeData;
            // A null value keeps ChallengeData as the lookup class, so the name is still written
            // and the null goes to that adapter.
            TypeAdapterResolver.resolve(gson, fieldClass, challengeDataValue).write(writer, challengeDataValue);
        }
        TransactionResult transactionResult = model.transactionResult;
        if (!gson.excluder.requireExpose) {
            fieldWriter.writeName(writer, 84);
            Class<TransactionResult> fieldClass = TransactionResult.class;
            TransactionResult transactionResultValue = model.transactionResult;
            TypeAdapterResolver.resolve(gson, fieldClass, transactionResultValue).write(writer, transactionResultValue);
        }
        writer.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AuthResponseDto model = new AuthResponseDto();
        Gson gson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names arrive as numeric codes
            int readName = fieldReader.readName(reader);
            // Checked first so that a JSON null can be consumed with nextNull and the field
            // cleared without calling the nested adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                // Code 79 fills challengeData and 116 fills transactionResult; any other code
                // falls through to skipValue.
                if (readName != 79) {
                    if (readName == 116) {
                        if (hasValue) {
                            model.transactionResult = (TransactionResult) gson.getAdapter(TransactionResult.class).read(reader);
                        } else {
                            model.transactionResult = null;
                            reader.nextNull();
                        }
                        continue;
                    }
                } else if (hasValue) {
                    model.challengeData = (ChallengeData) gson.getAdapter(ChallengeData.class).read(reader);
                    continue;
                } else {
                    model.challengeData = null;
                    reader.nextNull();
                    continue;
                }
            }
            // Reached for unknown codes and whenever @Expose is required, so those values are
            // consumed and ignored; a repeated known code overwrites the earlier value.
            reader.skipValue();
        }
        reader.endObject();
        // Fields missing from the JSON keep the values that AuthResponseDto's constructor gave
        // them.
        return model;
    }
}
