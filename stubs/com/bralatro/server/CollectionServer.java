// Stand-in for the data collection server (not available here): a small local HTTP server on
// 127.0.0.1 that takes the SDK's event uploads and serves its settings profile.
//   POST /mcccollection/event    gzip of a little-endian stream: int 1016, then (int length, Avro
//                                binary AvroEvent) per event; each event is decoded and kept.
//   GET  /mcccollection/profile  settings XML built from the settings this server was given.
package com.bralatro.server;

import com.bralatro.mcc.avroevent.AvroEvent;
import com.google.common.io.LittleEndianDataInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DecoderFactory;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class CollectionServer {
    private final HttpServer server;
    private final List<GenericRecord> events = new ArrayList<>();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private volatile int uploadResponseCode = 200;
    private int uploads = 0;

    /** Starts on the given port of 127.0.0.1; 0 picks a free one. */
    public CollectionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mcccollection/event", this::upload);
        server.createContext("/mcccollection/profile", this::profile);
        server.start();
    }

    /** The value for the "base_url" meta-data. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The status code answered to uploads (200 unless set). */
    public void setUploadResponseCode(int code) {
        uploadResponseCode = code;
    }

    public synchronized void putSetting(String key, String value) {
        settings.put(key, value);
    }

    public synchronized List<GenericRecord> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized int getUploadCount() {
        return uploads;
    }

    private void upload(HttpExchange exchange) throws IOException {
        List<GenericRecord> received = new ArrayList<>();
        int code = uploadResponseCode;
        try (InputStream body = exchange.getRequestBody()) {
            InputStream in = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(body) : body;
            LittleEndianDataInputStream stream = new LittleEndianDataInputStream(in);
            if (stream.readInt() != 1016) {
                code = 400;
            } else {
                GenericDatumReader<GenericRecord> reader = new GenericDatumReader<>(AvroEvent.getClassSchema());
                while (true) {
                    int length;
                    try {
                        length = stream.readInt();
                    } catch (EOFException end) {
                        break;
                    }
                    byte[] record = new byte[length];
                    stream.readFully(record);
                    received.add(reader.read(null, DecoderFactory.get().binaryDecoder(new ByteArrayInputStream(record), null)));
                }
            }
        } catch (IOException | RuntimeException e) {
            code = 400;
        }
        synchronized (this) {
            uploads++;
            if (code == 200 || code == 202) {
                events.addAll(received);
            }
        }
        answer(exchange, code, "text/plain", code == 200 ? "OK" : "Status " + code);
    }

    private void profile(HttpExchange exchange) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n");
        synchronized (this) {
            for (Map.Entry<String, String> e : settings.entrySet()) {
                xml.append("  <setting key=\"").append(escape(e.getKey())).append("\">")
                        .append(escape(e.getValue())).append("</setting>\n");
            }
        }
        xml.append("</settings>\n");
        answer(exchange, 200, "text/xml", xml.toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void answer(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
