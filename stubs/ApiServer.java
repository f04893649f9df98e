// Stand-in for the face-swap server, which can't be had: it serves the app on localhost:8080, and
// finds no faces but cuts the picture into squares of its height.
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.util.*;
import javax.imageio.ImageIO;

public class ApiServer {
    public static void main(String[] args) throws Exception {
        var files = new HashMap<String, String>(); // bytes as ISO-8859-1 text, by URL
        var server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", ex -> {
            String url = "http://localhost:8080" + ex.getRequestURI().getPath(), latin1 = "ISO-8859-1";
            String in = new String(ex.getRequestBody().readAllBytes(), latin1), out = files.get(url);
            String data = "http://localhost:8080/files/" + UUID.randomUUID();
            try {
                if (url.endsWith("/face")) files.put(data, in.substring(in.indexOf("\r\n\r\n") + 4, in.lastIndexOf("\r\n--")));
                else if (url.endsWith("/upload-response")) {
                    String upload = ex.getRequestURI().getQuery().replaceAll(".*url=([^&]*).*", "$1");
                    var image = ImageIO.read(new ByteArrayInputStream(files.get(upload).getBytes(latin1)));
                    var faces = new StringJoiner(",", "[", "]");
                    for (int x = 0, h = image.getHeight(); x + h <= image.getWidth(); x += h) {
                        faces.add("\"" + upload + "#xywh=" + x + ",0," + h + "," + h + "\"");
                    }
                    files.put(data, faces.toString());
                } else if (ex.getRequestMethod().equals("PUT")) files.put(data = url, in);
                else if (!url.endsWith("/upload-url")) data = null;
                if (data != null) out = "{\"data\":\"" + data + "\"}";
            } catch (Exception e) {
                out = null;
            }
            ex.sendResponseHeaders(out == null ? 400 : 200, out == null ? -1 : out.length());
            if (out != null) ex.getResponseBody().write(out.getBytes(latin1));
            ex.close();
        });
        server.start();
    }
}
