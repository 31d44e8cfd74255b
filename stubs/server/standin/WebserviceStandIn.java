// Stand-in for the app's PHP webservice (the server behind fenrezo/Server/ApiEndpointInterface),
// which can't be had here. It serves the same POST endpoints under the same base path on
// 127.0.0.1, keeps its data in memory (seeded from stubs/data/*.json), keeps uploaded pictures
// and serves them back under /files/. Start: see README ("The webservice stand-in").
package standin;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class WebserviceStandIn extends NanoHTTPD {
    public static final String BASE_PATH = "/fenrezo/index.php/webservice/";
    static final String FILES_PATH = "/files/";

    final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();

    /** One endpoint: computes the JSON answer from the request and the stored data. */
    interface Endpoint {
        Object handle(Request request) throws IOException;
    }

    public WebserviceStandIn(int port, File dataDir) throws IOException {
        super("127.0.0.1", port);
        store = Store.load(dataDir);
        LoginEndpoints.register(this);
        ProfileEndpoints.register(this);
        EventEndpoints.register(this);
        DirectoryEndpoints.register(this);
        CelebrationEndpoints.register(this);
        BusinessEndpoints.register(this);
    }

    /** Starts the stand-in on the given port (0 picks a free one) and serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebserviceStandIn server = new WebserviceStandIn(port, new File("stubs/data"));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Webservice stand-in at " + server.baseUrl());
    }

    /** The URL the app's fenrezo.api.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + BASE_PATH;
    }

    String filesUrl() {
        return "http://127.0.0.1:" + getListeningPort() + FILES_PATH;
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (session.getMethod() == Method.GET && uri.startsWith(FILES_PATH)) {
                byte[] data = store.file(uri.substring(FILES_PATH.length()));
                if (data == null) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
                }
                return newFixedLengthResponse(Response.Status.OK, "image/*", new ByteArrayInputStream(data), data.length);
            }
            Endpoint endpoint = uri.startsWith(BASE_PATH) && session.getMethod() == Method.POST
                    ? endpoints.get(uri.substring(BASE_PATH.length())) : null;
            if (endpoint == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such endpoint: " + uri);
            }
            Map<String, String> files = new HashMap<>();
            session.parseBody(files);
            Map<String, String> params = new HashMap<>(session.getParms());
            // NanoHTTPD takes every multipart part that has a content type for a file; a part
            // sent without a file name is a text field, as PHP reads it (an empty one has no file).
            // It also appends a running number to the name of every file part after the first in
            // a request (spouse_pic arrives as spouse_pic1): each file is kept under the name the
            // app sent. No file part the app sends has a name that ends in a digit.
            Map<String, String> uploads = new HashMap<>();
            for (Map.Entry<String, String> part : files.entrySet()) {
                String path = part.getValue();
                if (params.get(part.getKey()) == null) {
                    params.put(part.getKey(), path.isEmpty() ? "" : new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
                } else {
                    uploads.put(part.getKey().replaceFirst("\\d+$", ""), path);
                }
            }
            Request request = new Request(this, params, uploads);
            Object answer;
            synchronized (store) {
                answer = endpoint.handle(request);
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(answer));
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }

    /** One request: its text fields and its uploaded files. */
    static class Request {
        final WebserviceStandIn server;
        private final Map<String, String> params;
        private final Map<String, String> files;

        Request(WebserviceStandIn server, Map<String, String> params, Map<String, String> files) {
            this.server = server;
            this.params = params;
            this.files = files;
        }

        /** The text value sent under the name, or "" when none was sent. */
        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /**
         * Keeps the picture uploaded under the part name and gives its stored name (written as
         * "files/NAME" into rows), or null when no picture was sent.
         */
        String keepFile(String part) throws IOException {
            String path = files.get(part);
            if (path == null) {
                return null;
            }
            return server.store.keepFile(part, Files.readAllBytes(new File(path).toPath()));
        }

        Store store() {
            return server.store;
        }

        /** A copy of the row for an answer, with stored picture names turned into their URLs. */
        Map<String, Object> out(Map<String, Object> row) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : row.entrySet()) {
                Object value = field.getValue();
                if (value instanceof String && ((String) value).startsWith(Store.FILE_PREFIX)) {
                    value = server.filesUrl() + ((String) value).substring(Store.FILE_PREFIX.length());
                }
                copy.put(field.getKey(), value);
            }
            return copy;
        }

        /** The rows as out(row) gives each of them. */
        List<Object> out(List<Map<String, Object>> rows) {
            List<Object> copies = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                copies.add(out(row));
            }
            return copies;
        }
    }

    /** An answer with the status ("1" done, "0" refused) and a message for the user. */
    static Map<String, Object> answer(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    /** A status "1" answer whose result is the list, or a status "0" one when it is empty. */
    static Map<String, Object> list(List<?> result, String emptyMessage) {
        Map<String, Object> answer = answer(result.isEmpty() ? "0" : "1", result.isEmpty() ? emptyMessage : "");
        answer.put("result", result);
        return answer;
    }
}
