// Stand-in for the app's servers, which can't be had here: the hosts that the app's own code sends to (accounts and
// sign-in, feeds and game catalogue, publishing and upload, music and statistics, the add-on updater, the creator
// alliance page). One program keeps what the app sends in a state folder and answers from it. The test JVM reaches
// it through a SOCKS5 proxy (-DsocksProxyHost/-DsocksProxyPort in surefire's argLine): every CONNECT, to any host
// name or address and port, is handed to an in-process HTTP server for that port (HTTPS with target/standin/server.p12
// for port 443).
// Usage: java -cp <classpath> com.privetix.standin.server.StandInServer <stateDir> [socksPort (10800)]
package com.privetix.standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    static final int DEFAULT_SOCKS_PORT = 10800;
    private static final String KEYSTORE = "target/standin/server.p12";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final String SEED = "stubs/com/privetix/standin/server/seed";

    private final State state;
    private final Part[] parts;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** The app's port → the loopback address of the internal server that answers it. */
    private final Map<Integer, InetSocketAddress> internal = new HashMap<>();
    private final InetAddress loopback = InetAddress.getLoopbackAddress();

    StandInServer(State state) {
        this.state = state;
        // PublishPart first: apps.php's auxplayer module and paidashi userAsset, and the auxplayer share info, are its own
        this.parts = new Part[] {new PublishPart(), new AccountsPart(), new CataloguePart(), new MusicPart()};
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: StandInServer <stateDir> [socksPort]");
            System.exit(2);
        }
        int socksPort = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_SOCKS_PORT;
        State state = new State(new File(args[0]));
        copySeed(new File(System.getProperty("standin.seed", SEED)), state.dir());
        new StandInServer(state).serveSocks(socksPort);
    }

    /** Copies each seed file that the state folder lacks (so a new state folder starts with all of them). */
    static void copySeed(File seed, File dir) throws IOException {
        if (!seed.isDirectory()) {
            State.log("SEED none at " + seed.getAbsolutePath());
            return;
        }
        Path root = seed.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                File to = new File(dir, root.relativize(p).toString());
                if (!to.exists()) {
                    to.getParentFile().mkdirs();
                    Files.copy(p, to.toPath());
                    State.log("SEED " + root.relativize(p));
                }
            }
        }
    }

    private void serveSocks(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, loopback);
        State.log("stand-in: SOCKS5 on 127.0.0.1:" + port + ", state in " + state.dir().getAbsolutePath());
        while (true) {
            Socket s = server.accept();
            pool.execute(() -> {
                try {
                    socks(s);
                } catch (IOException e) {
                    close(s);
                }
            });
        }
    }

    /** One SOCKS5 connection: no authentication, CONNECT only; then the bytes go to the internal server for the port. */
    private void socks(Socket client) throws IOException {
        DataInputStream in = new DataInputStream(client.getInputStream());
        OutputStream out = client.getOutputStream();
        if (in.readUnsignedByte() != 5) {
            close(client);
            return;
        }
        in.skipBytes(in.readUnsignedByte()); // the offered methods; we take "no authentication"
        out.write(new byte[] {5, 0});
        in.readUnsignedByte();
        int cmd = in.readUnsignedByte();
        in.readUnsignedByte();
        int atyp = in.readUnsignedByte();
        String host;
        if (atyp == 1) {
            byte[] a = new byte[4];
            in.readFully(a);
            host = InetAddress.getByAddress(a).getHostAddress();
        } else if (atyp == 3) {
            byte[] a = new byte[in.readUnsignedByte()];
            in.readFully(a);
            host = new String(a, StandardCharsets.US_ASCII);
        } else {
            byte[] a = new byte[16];
            in.readFully(a);
            host = InetAddress.getByAddress(a).getHostAddress();
        }
        int port = in.readUnsignedShort();
        if (cmd != 1) {
            out.write(new byte[] {5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
            close(client);
            return;
        }
        InetSocketAddress target = internalServer(port);
        if (target == null) {
            State.log("CONNECT " + host + ":" + port + " refused (no TLS keystore)");
            out.write(new byte[] {5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
            close(client);
            return;
        }
        Socket upstream = new Socket(target.getAddress(), target.getPort());
        out.write(new byte[] {5, 0, 0, 1, 127, 0, 0, 1, (byte) (port >> 8), (byte) port});
        out.flush();
        pool.execute(() -> pipe(upstream, client, port != 443));
        if (port == 443) {
            pipe(client, upstream, false);
        } else {
            requests(client, upstream);
        }
    }

    /**
     * Copies one direction of a connection. fixReqid: the JDK's server writes header names as "X-reqid", and the
     * qiniu SDK counts an answer as its server's only with "X-Reqid" (case-sensitive), so the answers' header block
     * (written in one piece) gets that name back.
     */
    private void pipe(Socket from, Socket to, boolean fixReqid) {
        byte[] buf = new byte[16384];
        byte[] reqid = "\r\nX-reqid:".getBytes(StandardCharsets.US_ASCII);
        try (InputStream in = from.getInputStream()) {
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                for (int i = 0; fixReqid && i + reqid.length <= n; i++) {
                    int j = 0;
                    while (j < reqid.length && buf[i + j] == reqid[j]) {
                        j++;
                    }
                    if (j == reqid.length) {
                        buf[i + 4] = 'R';
                    }
                }
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side went away
        } finally {
            close(from);
            close(to);
        }
    }

    /**
     * Copies plain-HTTP requests one by one. The app sends some query strings unencoded (raw JSON in
     * usercheck.php's metadata), which OkHttp passes on but the JDK's server refuses with 400: their request lines
     * get '{', '}', '|' and '"' percent-encoded. A body of unknown length (chunked) is copied as it comes.
     */
    private void requests(Socket from, Socket to) {
        try (InputStream in = new java.io.BufferedInputStream(from.getInputStream())) {
            OutputStream out = to.getOutputStream();
            while (true) {
                java.io.ByteArrayOutputStream head = new java.io.ByteArrayOutputStream();
                int c;
                int matched = 0;
                while (matched < 4 && (c = in.read()) >= 0) {
                    head.write(c);
                    matched = (c == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (c == '\r' ? 1 : 0);
                }
                if (head.size() == 0) {
                    break;
                }
                String text = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
                int eol = text.indexOf("\r\n");
                String line = eol < 0 ? text : text.substring(0, eol);
                String fixed = line.replace("{", "%7B").replace("}", "%7D").replace("|", "%7C").replace("\"", "%22");
                out.write((fixed + text.substring(line.length())).getBytes(StandardCharsets.ISO_8859_1));
                String lower = text.toLowerCase(java.util.Locale.ROOT);
                int cl = lower.indexOf("\r\ncontent-length:");
                if (lower.contains("\r\ntransfer-encoding:")) {
                    copy(in, out, Long.MAX_VALUE);
                    break;
                }
                long length = cl < 0 ? 0 : Long.parseLong(lower.substring(cl + 17, lower.indexOf("\r\n", cl + 2)).trim());
                copy(in, out, length);
                out.flush();
            }
        } catch (IOException | RuntimeException ignored) {
            // the other side went away, or a request the stand-in can't frame
        } finally {
            close(from);
            close(to);
        }
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buf = new byte[16384];
        for (int n; length > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, length))) > 0; length -= n) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The internal server for the app's port, made at the first connection to that port; null when TLS is unavailable. */
    private synchronized InetSocketAddress internalServer(int port) throws IOException {
        InetSocketAddress a = internal.get(port);
        if (a != null) {
            return a;
        }
        boolean https = port == 443;
        HttpServer server;
        if (https) {
            SSLContext tls = tls();
            if (tls == null) {
                return null;
            }
            HttpsServer s = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = s;
        } else {
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        }
        server.createContext("/", http -> answer(http, port, https));
        server.setExecutor(pool);
        server.start();
        a = server.getAddress();
        internal.put(port, a);
        return a;
    }

    private static SSLContext tls() {
        File f = new File(System.getProperty("standin.keystore", KEYSTORE));
        try (InputStream in = new FileInputStream(f)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), null, null);
            return c;
        } catch (Exception e) {
            State.log("TLS unavailable (" + f + ", made by the build): " + e);
            return null;
        }
    }

    /** Routes one request to the first part that takes it; 404 when none does. One log line each. */
    private void answer(HttpExchange http, int port, boolean https) {
        Exchange ex = new Exchange(http, state, port, https);
        try {
            boolean taken = false;
            for (Part p : parts) {
                if (p.handle(ex)) {
                    taken = true;
                    break;
                }
            }
            if (!taken) {
                ex.send(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            State.log("ERROR " + ex.method + " " + ex.host + " " + ex.path + ": " + e);
            e.printStackTrace(System.out);
            if (ex.status == 0) {
                try {
                    ex.send(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                    // the app went away
                }
            }
        } finally {
            State.log(ex.method + " " + (https ? "https://" : "http://") + ex.host + (port == 80 || port == 443 ? "" : ":" + port)
                    + ex.path + (ex.query.isEmpty() ? "" : "?" + (ex.query.length() > 160 ? ex.query.substring(0, 160) + "…" : ex.query))
                    + " " + ex.status);
            http.close();
        }
    }
}
