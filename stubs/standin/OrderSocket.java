// Stand-in for the app's order socket (an outside server): a TCP server on loopback speaking the
// frames NettyClient/ClientHandler send and decode. Frames are JSON ended by "&" both ways: a
// heartbeat (UpGpsBean) comes in, one reply goes out for each, and tests push order frames.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class OrderSocket {
    /** One heartbeat as the stand-in recorded it. */
    public static final class Heartbeat {
        public final String token;
        public final String serviceNo;
        public final double latitude;
        public final double longitude;
        public final String status;
        public final String listenPattern;
        public final String orderNo;
        public final long time;

        Heartbeat(JsonObject b, long time) {
            this.token = Backend.str(b, "token");
            this.serviceNo = Backend.str(b, "service_no");
            this.latitude = b.has("latitude") ? b.get("latitude").getAsDouble() : 0;
            this.longitude = b.has("longitude") ? b.get("longitude").getAsDouble() : 0;
            this.status = Backend.str(b, "status");
            this.listenPattern = Backend.str(b, "listenPattern");
            this.orderNo = Backend.str(b, "order_no");
            this.time = time;
        }
    }

    private final Backend backend;
    private final Gson gson = new Gson();
    private volatile ServerSocket server;
    private final int port;
    private final Map<String, List<Heartbeat>> heartbeats = new HashMap<>();
    private final Map<String, List<Socket>> connections = new HashMap<>();
    private final List<Socket> accepted = new ArrayList<>(); // also those that sent no heartbeat yet
    private final Map<String, String> carMachineOnline = new HashMap<>();
    /** The order in progress of a driver as the "300" reply carries it (type added), or null. */
    private volatile Function<Driver, Map<String, Object>> orderInProgress = d -> null;

    private OrderSocket(Backend backend) throws IOException {
        this.backend = backend;
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        this.port = server.getLocalPort();
    }

    static OrderSocket start(Backend backend) {
        try {
            OrderSocket s = new OrderSocket(backend);
            daemon(s::accept, "standin-socket");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("order socket stand-in cannot bind", e);
        }
    }

    public int port() {
        return port;
    }

    /** Stops listening and closes every connection, as a server going down does. */
    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        List<Socket> all;
        synchronized (this) {
            all = new ArrayList<>(accepted);
            connections.clear();
        }
        for (Socket s : all) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Listens again on the same port after stop(). */
    public void restart() {
        try {
            ServerSocket again = new ServerSocket();
            again.setReuseAddress(true);
            again.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            server = again;
            daemon(this::accept, "standin-socket");
        } catch (IOException e) {
            throw new IllegalStateException("order socket stand-in cannot bind again", e);
        }
    }

    /** Sets where the "300" reply finds a driver's order in progress (the order endpoints set it). */
    void orderInProgress(Function<Driver, Map<String, Object>> finder) {
        orderInProgress = finder;
    }

    /** The heartbeats recorded for the driver, oldest first. */
    public synchronized List<Heartbeat> heartbeats(Driver driver) {
        return new ArrayList<>(heartbeats.getOrDefault(driver.id, new ArrayList<>()));
    }

    /** What the replies carry as car_machine_online for the driver ("0" unless set). */
    public synchronized void setCarMachineOnline(Driver driver, String online) {
        carMachineOnline.put(driver.id, online);
    }

    /** Writes a frame to every open connection of the driver; returns how many took it. */
    public int push(Driver driver, Map<String, Object> frame) {
        int sent = 0;
        for (Socket s : connectionsOf(driver)) {
            if (write(s, frame)) {
                sent++;
            }
        }
        return sent;
    }

    /** Closes every open connection of the driver, as a server going away does. */
    public void dropConnections(Driver driver) {
        for (Socket s : connectionsOf(driver)) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Whether the driver has an open connection that sent a heartbeat. */
    public boolean connected(Driver driver) {
        return !connectionsOf(driver).isEmpty();
    }

    private synchronized List<Socket> connectionsOf(Driver driver) {
        List<Socket> open = new ArrayList<>();
        for (Socket s : connections.getOrDefault(driver.id, new ArrayList<>())) {
            if (!s.isClosed()) {
                open.add(s);
            }
        }
        connections.put(driver.id, open);
        return new ArrayList<>(open);
    }

    private void accept() {
        ServerSocket listening = server;
        while (!listening.isClosed()) {
            try {
                Socket s = listening.accept();
                synchronized (this) {
                    accepted.add(s);
                }
                daemon(() -> read(s), "standin-socket-conn");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket s) {
        try (InputStream in = s.getInputStream()) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '&') {
                    frame.write(c);
                    continue;
                }
                String text = frame.toString(StandardCharsets.UTF_8).trim();
                frame.reset();
                if (text.startsWith("{")) {
                    heartbeat(s, JsonParser.parseString(text).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            // connection gone
        } finally {
            synchronized (this) {
                accepted.remove(s);
            }
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void heartbeat(Socket s, JsonObject body) {
        Driver driver = backend.driverByToken(Backend.str(body, "token"));
        if (driver == null) {
            write(s, new LinkedHashMap<>());
            return;
        }
        String online;
        synchronized (this) {
            heartbeats.computeIfAbsent(driver.id, k -> new ArrayList<>()).add(new Heartbeat(body, backend.millis()));
            List<Socket> mine = connections.computeIfAbsent(driver.id, k -> new ArrayList<>());
            if (!mine.contains(s)) {
                mine.add(s);
            }
            online = carMachineOnline.getOrDefault(driver.id, "0");
        }
        Map<String, Object> order = orderInProgress.apply(driver);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (order != null) {
            reply.put("type", "300");
            reply.putAll(order);
            reply.put("car_machine_online", online);
        }
        write(s, reply);
    }

    private boolean write(Socket s, Map<String, Object> frame) {
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write((gson.toJson(frame) + "&").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
