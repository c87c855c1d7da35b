/*
 * Stands in for the app's backend, the REST server behind the Retrofit contracts in
 * com.symemex.beautybell.module.*.data.contract and registration.data.contract, which cannot be reached.
 * Endpoints sit at /{PATH}{name} on 127.0.0.1 (app-type endpoints as {PATH}customer{Name}), work on an in-memory
 * store seeded from seed.json and answer HTTP 200 with the body the response classes read:
 * {status:{code,message}, data, error:[{message,parameter,value}]}. The app reads the code in the body:
 * 401 = no valid Authorization token (or wrong login), 422 = field errors, 404 = not found.
 * Start: StubServer.start(port) (0 = any free port), url(), stop(); or main [port] (default 8089, where the app's api_host points).
 * Files: uploads, and the images seed.json names (files/*.png beside it).
 */
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

public final class StubServer implements HttpHandler {
    /** The app's R.string.path value, the prefix of every endpoint. */
    public static final String PATH = "api/";
    /** The app type the app joins into its own account endpoints ({appType}Login, ...). */
    public static final String APP_TYPE = "customer";
    static final ObjectMapper M = new ObjectMapper();
    /** Booking status names by statusId (BookingStatus), and the setBookingStatus{Suffix} endpoints' ids. */
    static final List<String> STATUS = Arrays.asList("all", "open", "booking", "confirmed", "bid", "accepted", "process",
            "completed", "canceledByArtisan", "canceledByCustomer", "canceledBySystem", "complaint", "settledForArtisan", "settledForCustomer");
    static final List<String> SET_STATUS = Arrays.asList("", "", "", "Confirmed", "", "", "Process", "Completed",
            "CanceledByArtisan", "CanceledByCustomer");
    static final String[] AMOUNTS = {"chargedAmount", "toCreditAmount", "transactionPaidAmount", "transactionFee",
            "transactionReceivedAmount", "creditAmount", "creditAdjustmentAmount", "creditConvertedAmount"};

    private final HttpServer http;
    private final ObjectNode db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<Integer, JsonNode> pushTokens = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;
    /** Every request received, as "METHOD name body" (name = the path after PATH), for tests to look at. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = (ObjectNode) M.readTree(in);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    /** The base URL, ending in "/" (the app's api_host); endpoints are url() + PATH + name. */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url() + PATH);
    }

    static final class Fail extends RuntimeException {
        final int code;
        final ArrayNode errors;

        Fail(int code, String message, ArrayNode errors) {
            super(message);
            this.code = code;
            this.errors = errors;
        }
    }

    static Fail fail(int code, String message) { return new Fail(code, message, null); }

    /** Collects field errors; done() fails with 422 when there are any. */
    static final class Check {
        final ArrayNode errors = M.createArrayNode();
        final JsonNode body;

        Check(JsonNode body) { this.body = body; }

        Check ok(boolean ok, String parameter, String message) {
            if (!ok) errors.addObject().put("message", message).put("parameter", parameter).put("value", body.path(parameter).asText(null));
            return this;
        }

        Check filled(String... names) {
            for (String n : names) ok(!body.path(n).asText("").trim().isEmpty(), n, n + " is required");
            return this;
        }

        void done() { if (errors.size() > 0) throw new Fail(422, errors.get(0).get("message").asText(), errors); }
    }

    /** One request: the endpoint name after PATH, the decoded query, the JSON body and the token's user. */
    final class Call {
        final HttpExchange x;
        final String method, name, base;
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] raw;
        final JsonNode body;
        final ObjectNode user;
        boolean answered;

        Call(HttpExchange x, String name) throws IOException {
            this.x = x;
            this.name = name;
            method = x.getRequestMethod();
            base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
            String q = x.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                int i = p.indexOf('=');
                query.computeIfAbsent(dec(i < 0 ? p : p.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : dec(p.substring(i + 1)));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = x.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
            raw = out.toByteArray();
            JsonNode b = null;
            try {
                b = M.readTree(raw);
            } catch (IOException notJson) { // an upload
            }
            body = b == null || b.isMissingNode() ? M.createObjectNode() : b;
            String auth = x.getRequestHeaders().getFirst("Authorization");
            Integer id = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            user = id == null ? null : find("users", id);
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null ? null : v.get(0);
        }

        int i(String k, int def) {
            String v = q(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        String text(String k) { return q(k) == null ? "" : q(k).toLowerCase(); }

        Set<Integer> ids(String k) {
            Set<Integer> r = new HashSet<>();
            for (String v : query.getOrDefault(k + "[]", Collections.emptyList())) r.add(Integer.valueOf(v));
            return r;
        }

        String s(String k) { return body.path(k).asText(null); }

        ObjectNode me() {
            if (user == null) throw fail(401, "Unauthorized");
            return user;
        }

        int uid() { return id(me()); }

        JsonNode send(int code, String type, byte[] b) throws IOException {
            answered = true;
            if (type != null) x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(code, b == null ? -1 : b.length);
            if (b != null) x.getResponseBody().write(b);
            x.close();
            return null;
        }

        JsonNode page(String text) throws IOException {
            return send(200, "text/html", ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app's password rule (MediaSessionCompat.isValidPassword): at least 8 characters with a letter and a digit. */
    static boolean valid(String password) {
        return password != null && password.length() >= 8 && password.matches(".*\\p{L}.*") && password.matches(".*\\p{Nd}.*");
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) { return s; }
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        // getPath() is decoded: the "%2F" Retrofit makes of the "/" in the {path} value is a slash again.
        String path = x.getRequestURI().getPath().substring(1);
        int code = 200;
        ObjectNode res = M.createObjectNode();
        try {
            if (!path.startsWith(PATH)) throw fail(404, "Not found");
            Call c = new Call(x, path.substring(PATH.length()));
            calls.add(c.method + " " + c.name + " " + new String(c.raw, StandardCharsets.UTF_8));
            JsonNode data = route(c);
            if (c.answered) return;
            res.putObject("status").put("code", 200).put("message", "OK");
            res.set("data", data);
        } catch (Fail f) {
            if (f.getMessage().equals("Not found")) code = 404; // no such endpoint
            res.putObject("status").put("code", f.code).put("message", f.getMessage());
            res.set("error", f.errors);
        } catch (RuntimeException e) { res.putObject("status").put("code", 400).put("message", String.valueOf(e)); }
        byte[] out = M.writeValueAsBytes(res);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private JsonNode route(Call c) throws IOException {
        String n = c.name;
        JsonNode b = c.body;
        ObjectNode d = obj();
        if (n.startsWith("setBookingStatus") && c.method.equals("PUT")) {
            int s = SET_STATUS.indexOf(n.substring(16));
            return setStatus(c, s > 0 ? s : b.path("statusId").asInt());
        }
        if (n.startsWith("files/")) return file(c, n.substring(6));
        switch (c.method + " " + (n.startsWith(APP_TYPE) ? "~" + n.substring(APP_TYPE.length()) : n)) {
            // ---- account ----
            case "POST ~Register": {
                String email = c.s("email"), password = c.s("password");
                new Check(b).filled("name").ok(email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "email", "email is not valid")
                        .ok(userBy("email", email) == null, "email", "email has already been taken")
                        .ok(userBy("phone", c.s("phone")) == null, "phone", "phone has already been taken")
                        .ok(valid(password), "password", "password must be at least 8 characters with a letter and a digit").done();
                ObjectNode u = add("users", obj().put("status", "active").put("emailIsConfirmed", false).put("phoneIsConfirmed", false));
                for (String f : new String[]{"name", "email", "phone", "about", "instagram"}) u.put(f, c.s(f));
                passwords.put(id(u), password);
                return d.set("user", u);
            }
            case "POST ~Login": {
                ObjectNode u = userBy("email", c.s("email"));
                if (u == null || !passwords.get(id(u)).equals(c.s("password"))) throw fail(401, "Email or password is wrong");
                String token = UUID.randomUUID().toString();
                tokens.put(token, id(u));
                d.set("user", u);
                return d.put("token", token);
            }
            case "POST ~ResetPasswordSend":
                new Check(b).ok(userBy("email", c.s("email")) != null, "email", "email is not registered").done();
                return null;
            case "PUT ~ChangePassword": {
                String password = c.s("newPassword");
                new Check(b).ok(passwords.get(c.uid()).equals(c.s("password")), "password", "password is wrong")
                        .ok(valid(password), "new_password", "new password must be at least 8 characters with a letter and a digit").done();
                passwords.put(c.uid(), password);
                return null;
            }
            case "GET ~Profile":
                return d.set("user", c.me());
            case "PUT ~Profile": {
                ObjectNode u = c.me(), other = userBy("phone", c.s("phone"));
                new Check(b).ok(!b.has("name") || !c.s("name").trim().isEmpty(), "name", "name is required")
                        .ok(other == null || other == u, "phone", "phone has already been taken").done();
                for (String f : new String[]{"name", "phone", "gender", "dob", "about", "instagram", "identityCardNumber"})
                    if (b.hasNonNull(f)) u.put(f, c.s(f).isEmpty() ? null : c.s(f)); // "" clears the field (no date "")
                return d.set("user", u.put("updatedAt", now()));
            }
            case "POST uploadSignedUrl": {
                c.me();
                String name = nextId++ + "-" + b.path("fileName").asText("file").replaceAll("[^\\w.-]", "_");
                fileTypes.put(name, b.path("mimeType").asText("application/octet-stream"));
                d.putObject("signed").put("url", c.base + PATH + "files/" + name).put("temporaryObjectName", name);
                return d;
            }
            case "POST ~ConfirmAvatarUpload": {
                String url = uploaded(c);
                return d.set("user", c.me().put("avatarUrl", url).put("avatarServingUrl", url).put("updatedAt", now()));
            }
            case "POST ~ConfirmImageUpload": {
                String url = uploaded(c), name = c.s("temporaryObjectName");
                return d.set("galleryItem", add("galleries", obj().put("userId", c.uid()).put("folder", "gallery").put("key", name)
                        .put("format", name.replaceAll(".*\\.", "")).put("type", "image").put("url", url).put("imageServingUrl", url)));
            }
            case "GET ~GalleryItems":
            case "GET artisanGalleryItems": { // the list as it was at the request's timestamp (ms), when given
                long at = c.q("timestamp") == null ? Long.MAX_VALUE : Long.parseLong(c.q("timestamp"));
                return page(c, where("galleries", is("userId", n.startsWith(APP_TYPE) ? c.uid() : c.i("ownerId", 0))
                        .and(g -> java.time.Instant.parse(g.get("createdAt").asText()).toEpochMilli() <= at)));
            }
            case "DELETE ~GalleryItems":
                remove("galleries", is("userId", c.uid()).and(in(c.ids("ids"))));
                return null;
            case "POST ~PushToken":
                pushTokens.put(c.uid(), b);
                return null;
            case "POST ~EventLog":
                db.withArray("events").add(b);
                return null;
            // ---- catalogue ----
            case "GET serviceCategoryList": {
                List<JsonNode> l = where("categories", x -> true);
                l.sort(Comparator.comparingInt(x -> x.path("order").asInt()));
                d.putArray("categories").addAll(l);
                return d;
            }
            case "GET serviceCategoryTypeList":
                return d.set("categoryTypes", db.get("categoryTypes"));
            case "GET findArtisanList":
                return page(c, artisans(c, null));
            case "GET findArtisanNearby":
                return page(c, artisans(c, new double[]{c.i("range", 20), Double.parseDouble(c.q("lat")), Double.parseDouble(c.q("lng"))}));
            case "GET artisanProfile":
                return d.set("user", artisan(need(find("artisans", c.i("id", 0))), c.user));
            case "GET artisanServiceList": {
                List<JsonNode> l = new ArrayList<>();
                for (JsonNode s : where("services", is("artisanId", c.i("ownerId", 0)))) l.add(service(s));
                return page(c, l);
            }
            case "GET artisanReviewList":
                return page(c, newest(where("reviews", is("artisanId", c.i("artisanId", 0)))));
            case "POST artisanReview":
                return d.set("artisanReview", review(c));
            case "POST artisanFavoriteSet":
            case "POST artisanFavoriteRemove": {
                int a = id(need(find("artisans", b.path("artisanId").asInt())));
                ObjectNode f = obj().put("artisanId", a).put("customerId", c.uid());
                remove("favorites", is("artisanId", a).and(is("customerId", c.uid())));
                if (n.endsWith("Set")) db.withArray("favorites").add(f);
                return d.set("favorite", f);
            }
            case "GET artisanFavoriteList": {
                List<JsonNode> l = new ArrayList<>();
                for (JsonNode f : where("favorites", is("customerId", c.uid()))) l.add(artisan(find("artisans", f.get("artisanId").asInt()), c.user));
                return page(c, l);
            }
            case "GET newsList": {
                List<JsonNode> l = where("news", x -> true);
                l.sort((x, y) -> y.path("createdAt").asText().compareTo(x.path("createdAt").asText()));
                return page(c, l);
            }
            case "GET news":
                return d.set("news", need(find("news", c.i("id", 0))));
            case "GET locationProvinceList":
                return page(c, where("provinces", x -> true));
            case "GET locationAreaList":
                return page(c, where("areas", a -> (a.path("urbanVillageName").asText() + " " + a.path("subDistrictName").asText() + " "
                        + a.path("districtName").asText() + " " + a.path("provinceName").asText() + " " + a.path("postalCode").asText())
                        .toLowerCase().contains(c.text("search"))));
            // ---- addresses ----
            case "GET ~Addresses":
                d.putArray("addresses").addAll(where("addresses", is("userId", c.uid())));
                return d;
            case "POST ~Address":
                return d.set("address", address(c.me(), null, b));
            case "PUT ~Address":
                return d.set("address", address(c.me(), mine(c, "addresses", c.i("id", 0), "userId"), b));
            case "DELETE ~Address": {
                ObjectNode a = mine(c, "addresses", c.i("id", 0), "userId");
                remove("addresses", x -> x == a);
                return null;
            }
            // ---- bookings ----
            case "GET booking":
                return detail(mine(c, "bookings", c.i("id", 0), "customerId"));
            case "GET bookingList":
            case "GET customRequestList": {
                Set<Integer> st = c.ids("statusIds");
                List<JsonNode> l = new ArrayList<>();
                for (JsonNode bk : where("bookings", is("customerId", c.uid()))) {
                    ObjectNode v = booking(bk);
                    if ((st.isEmpty() || st.contains(bk.get("statusId").asInt())) && (n.equals("bookingList") || bk.get("isCustom").asBoolean())
                            && (v.path("eventName").asText() + " " + v.path("invoice").asText() + " " + v.path("artisan").path("name").asText())
                            .toLowerCase().contains(c.text("search"))) l.add(v);
                }
                return page(c, newest(l));
            }
            case "GET bookingPayment":
                return d.set("paymentSummary", payment(mine(c, "bookings", c.i("bookingId", 0), "customerId")));
            case "GET bookingPaymentRefundInit": {
                ObjectNode bk = mine(c, "bookings", c.i("bookingId", 0), "customerId");
                if (!bk.has("refunds")) {
                    if (bk.get("paymentStatusId").asInt() != 5) throw fail(422, "Booking has no payment to refund");
                    bk.putArray("refunds").add(payout(c, bk, new BigDecimal(bk.get("totalPrice").asText())));
                }
                return d.set("paymentSummary", payment(bk));
            }
            case "GET customRequestPaymentInit": {
                ObjectNode bk = mine(c, "bookings", c.i("bookingId", 0), "customerId");
                invoice(c, bk, new BigDecimal(bid(bk, c.i("artisanId", 0)).get("price").asText()));
                bk.put("billedBid", c.i("artisanId", 0)); // paying the invoice accepts this bid
                return d.set("paymentSummary", payment(bk));
            }
            case "GET customRequestBids": {
                ArrayNode l = d.putArray("bids");
                for (JsonNode bid : mine(c, "bookings", c.i("bookingId", 0), "customerId").withArray("bids"))
                    l.add(((ObjectNode) bid.deepCopy()).set("artisan", artisan(find("artisans", bid.get("artisanId").asInt()), null)));
                return d;
            }
            case "POST bookingComplaint": {
                ObjectNode bk = mine(c, "bookings", b.path("bookingId").asInt(), "customerId");
                new Check(b).filled("complaint").done();
                setStatus(c, 11);
                return d.set("bookingComplaint", bk.putObject("complaint").put("id", nextId++).put("customerId", c.uid()).put("bookingId", id(bk))
                        .put("artisanId", bk.get("artisanId").asInt()).put("complaint", c.s("complaint")).put("statusId", 11).put("updatedAt", now()));
            }
            case "POST isServiceScheduleAvailable":
            case "POST isCustomRequestScheduleAvailable": { // free unless the time is past or the artisan has an active booking that day
                c.me();
                String day = iso(c.s("timeStart")).substring(0, 10);
                return d.put("available", iso(c.s("timeStart")).compareTo(now()) > 0 && (b.path("artisanId").asInt() == 0 || where("bookings", is("artisanId", b.path("artisanId").asInt())
                        .and(x -> Arrays.asList(2, 3, 5, 6).contains(x.get("statusId").asInt()) && x.get("start").asText().startsWith(day))).isEmpty()));
            }
            case "POST booking":
            case "POST customRequest":
                return detail(saveBooking(c, null));
            case "PUT customRequest":
                return detail(saveBooking(c, mine(c, "bookings", b.path("id").asInt(), "customerId")));
            case "POST customRequestBid": { // an artisan's bid on someone's open custom request
                c.me();
                ObjectNode bk = need(find("bookings", b.path("bookingId").asInt()));
                int a = id(need(find("artisans", b.path("artisanId").asInt())));
                new Check(b).ok(b.path("price").decimalValue().signum() > 0, "price", "price is required")
                        .ok(bk.get("isCustom").asBoolean() && bk.get("statusId").asInt() <= 4, "bookingId", "booking is not open for bids").done();
                removeBid(bk, a).addObject().put("bookingId", id(bk)).put("artisanId", a).put("price", b.get("price").decimalValue().toPlainString());
                return changed(bk, 4);
            }
            case "POST customRequestBidCancel": {
                c.me();
                ObjectNode bk = need(find("bookings", b.path("bookingId").asInt()));
                return changed(bk, removeBid(bk, b.path("artisanId").asInt()).size() > 0 ? 4 : 1);
            }
            case "POST customRequestBidAccept": {
                ObjectNode bk = mine(c, "bookings", b.path("bookingId").asInt(), "customerId");
                JsonNode bid = bid(bk, b.path("artisanId").asInt());
                bk.put("artisanId", bid.get("artisanId").asInt());
                invoice(c, bk, new BigDecimal(bid.get("price").asText()));
                return changed(bk, 5);
            }
            // ---- payments ----
            case "GET ~PaymentBalance": {
                BigDecimal[] bal = balance(c.uid());
                d.putObject("balance").put("amount", bal[0].doubleValue()).put("currency", "IDR");
                d.putObject("onHold").put("amount", bal[1].doubleValue()).put("currency", "IDR");
                return d;
            }
            case "GET bookingPaymentSummaryHistories":
                return page(c, newest(where("histories", is("customerId", c.uid()))));
            case "GET bookingPaymentSummaryHistory":
                return d.set("paymentSummaryHistory", mine(c, "histories", c.i("id", 0), "customerId"));
            case "PUT initPayout": {
                BigDecimal amount = b.path("payoutAmount").decimalValue();
                new Check(b).ok(amount.signum() > 0 && amount.compareTo(balance(c.uid())[0]) <= 0, "payoutAmount", "amount must be between 1 and the balance").done();
                return d.set("payout", payout(c, null, amount));
            }
            case "GET pay": { // the invoice page the app opens in its WebView: pays, then goes to the success URL
                ObjectNode bk = null;
                for (JsonNode y : where("bookings", x -> x.path("invoices").path(0).path("invoiceNumber").asText().equals(c.q("invoice")))) bk = (ObjectNode) y;
                ObjectNode inv = (ObjectNode) need(bk).path("invoices").get(0);
                if (bk.get("paymentStatusId").asInt() == 1) {
                    BigDecimal total = new BigDecimal(bk.get("totalPrice").asText());
                    bk.put("paymentStatusId", 2);
                    if (bk.has("billedBid")) changed(bk.put("artisanId", bk.remove("billedBid").asInt()), 5);
                    inv.put("paymentMethod", "BANK_TRANSFER").put("paymentChannel", "STAND_IN").put("paymentPaidAmount", total.doubleValue());
                    history(find("users", bk.get("customerId").asInt()), bk, 1, 2, total);
                }
                c.x.getResponseHeaders().set("Location", inv.path("providerInvoiceCreateRequest").path("success_redirect_url").asText());
                return c.send(302, null, null);
            }
            case "GET paid":
                return c.page(c.q("failed") != null ? "Payment failed" : "Payment received");
            case "GET payout": // the payout page: sends a refund or balance payout
                for (JsonNode h : where("histories", x -> x.path("passcode").asText().equals(c.q("code")) && x.get("statusId").asInt() == 6)) {
                    ((ObjectNode) h).put("statusId", 4).put("status", "refunded");
                    ObjectNode bk = find("bookings", h.get("bookingId").asInt());
                    if (bk != null) bk.put("paymentStatusId", 4);
                }
                return c.page("Payout sent");
            // ---- notifications ----
            case "GET ~NotificationMessages":
                return page(c, newest(where("notifications", is("userId", c.uid()))));
            case "PUT ~NotificationMessages": {
                Set<Integer> ids = new HashSet<>();
                for (JsonNode i : b.path("ids")) ids.add(i.asInt());
                for (JsonNode x : where("notifications", is("userId", c.uid()).and(in(ids))))
                    ((ObjectNode) x).put("status", c.s("status")).put("updatedAt", now());
                return null;
            }
            case "DELETE ~NotificationMessages":
                remove("notifications", is("userId", c.uid()).and(in(c.ids("ids"))));
                return null;
            case "GET ~NotificationUnreadCount":
                return d.put("count", where("notifications", is("userId", c.uid()).and(x -> x.get("status").asText().equals("unread"))).size());
            default:
                throw fail(404, "Not found");
        }
    }

    // ---- store ----

    static ObjectNode obj() { return M.createObjectNode(); }

    static int id(JsonNode x) { return x.path("id").asInt(); }

    static Predicate<JsonNode> is(String field, int value) { return x -> x.path(field).asInt() == value; }

    static Predicate<JsonNode> in(Set<Integer> ids) { return x -> ids.contains(id(x)); }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** The app sends "yyyy-MM-dd HH:mm:ss"; dates are answered in ISO form like all the others. */
    static String iso(String s) {
        if (s == null) throw fail(422, "date is required");
        try { // the event screens word the start as "20 January 2027 10:00"
            s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.ENGLISH).parse(s));
        } catch (java.text.ParseException e) { /* already yyyy-MM-dd HH:mm:ss or ISO */ }
        return s.length() == 19 && s.charAt(10) == ' ' ? s.replace(' ', 'T') + ".000Z" : s;
    }

    static <T> List<T> newest(List<T> l) {
        Collections.reverse(l);
        return l;
    }

    private List<JsonNode> where(String coll, Predicate<JsonNode> p) {
        List<JsonNode> r = new ArrayList<>();
        for (JsonNode x : db.withArray(coll)) if (p.test(x)) r.add(x);
        return r;
    }

    private void remove(String coll, Predicate<JsonNode> p) {
        for (Iterator<JsonNode> it = db.withArray(coll).elements(); it.hasNext(); ) if (p.test(it.next())) it.remove();
    }

    private ObjectNode find(String coll, int id) {
        for (JsonNode x : db.withArray(coll)) if (id(x) == id) return (ObjectNode) x;
        return null;
    }

    static ObjectNode need(ObjectNode x) {
        if (x == null) throw fail(404, "Record not found");
        return x;
    }

    /** A record of the token's user; anyone else's is not found. */
    private ObjectNode mine(Call c, String coll, int id, String owner) {
        ObjectNode x = find(coll, id);
        return need(x != null && x.get(owner).asInt() == c.uid() ? x : null);
    }

    private ObjectNode add(String coll, ObjectNode x) {
        x.put("id", nextId++).put("createdAt", now()).put("updatedAt", now());
        db.withArray(coll).add(x);
        return x;
    }

    private ObjectNode userBy(String field, String value) {
        List<JsonNode> l = where("users", u -> value != null && value.equalsIgnoreCase(u.path(field).asText(null)));
        return l.isEmpty() ? null : (ObjectNode) l.get(0);
    }

    /** One page of a list as the app's list responses read it: {paging, list}, by the page and limit query. */
    static ObjectNode page(Call c, List<? extends JsonNode> all) {
        int limit = Math.max(1, c.i("limit", 30)), p = Math.max(1, c.i("page", 1));
        ObjectNode d = obj();
        d.putObject("paging").put("currentPage", p).put("limitPerPage", limit).put("totalPage", (all.size() + limit - 1) / limit);
        d.putArray("list").addAll(all.subList(Math.min(all.size(), (p - 1) * limit), Math.min(all.size(), p * limit)));
        return d;
    }

    // ---- uploads: the signed URL takes the PUT and then serves the file ----

    private JsonNode file(Call c, String name) throws IOException {
        if (fileTypes.containsKey(name) && c.method.equals("PUT")) {
            files.put(name, c.raw);
            return c.send(200, null, null);
        }
        name = name.replaceFirst("(=s\\d+|_original)$", ""); // the sizes the app asks for (Media): the file as stored
        if (!files.containsKey(name)) try (InputStream seeded = StubServer.class.getResourceAsStream("files/" + name)) {
            if (seeded == null) throw fail(404, "Not found");
            files.put(name, seeded.readAllBytes());
            fileTypes.put(name, "image/png");
        }
        return c.send(200, fileTypes.get(name), files.get(name));
    }

    private String uploaded(Call c) {
        c.me();
        new Check(c.body).ok(files.containsKey(c.s("temporaryObjectName")), "temporaryObjectName", "file was not uploaded").done();
        return c.base + PATH + "files/" + c.s("temporaryObjectName");
    }

    // ---- artisans ----

    private ObjectNode service(JsonNode s) {
        ObjectNode v = s.deepCopy();
        ArrayNode types = v.putArray("categoryTypes");
        for (JsonNode t : s.path("categoryTypeIds")) types.add(find("categoryTypes", t.asInt()));
        return v;
    }

    /** An artisan as BeauticianResponse reads it: services, categories, review figures, favourite and booking counts. */
    private ObjectNode artisan(JsonNode a, ObjectNode me) {
        int id = id(a), my = me == null ? -1 : id(me);
        ObjectNode v = a.deepCopy();
        ArrayNode services = v.putArray("services"), types = v.putArray("categoryTypes"), cats = v.putArray("categories");
        Set<Integer> seen = new HashSet<>();
        for (JsonNode s : where("services", is("artisanId", id))) {
            ObjectNode sv = service(s);
            services.add(sv);
            for (JsonNode t : sv.get("categoryTypes"))
                if (seen.add(id(t))) {
                    types.add(t);
                    int cat = t.get("serviceCategoryId").asInt();
                    if (seen.add(-cat)) cats.add(find("categories", cat));
                }
        }
        List<JsonNode> reviews = where("reviews", is("artisanId", id));
        int points = 0;
        for (JsonNode r : reviews) points += r.get("rating").asInt();
        v.put("reviewCount", reviews.size()).put("reviewPoint", points)
                .put("reviewRating", reviews.isEmpty() ? 0 : BigDecimal.valueOf(points).divide(BigDecimal.valueOf(reviews.size()), 1, RoundingMode.HALF_UP).doubleValue())
                .put("hasReview", reviews.stream().anyMatch(is("customerId", my)));
        v.putObject("favorite").put("count", where("favorites", is("artisanId", id)).size())
                .put("isFavorite", !where("favorites", is("artisanId", id).and(is("customerId", my))).isEmpty());
        v.putObject("booking").put("count", where("bookings", is("artisanId", id)).size());
        return v;
    }

    /** findArtisanList by its filters, or with near = {range km, lat, lng} findArtisanNearby by distance. */
    private List<ObjectNode> artisans(Call c, double[] near) {
        Set<Integer> districts = c.ids("districtIds"), ratings = c.ids("ratings"), cats = c.ids("categoryIds"), types = c.ids("categoryTypeIds");
        String search = c.text("search"), editor = c.q("isEditorChoice");
        int min = c.i("priceMin", 0), max = c.i("priceMax", Integer.MAX_VALUE);
        List<ObjectNode> r = new ArrayList<>();
        for (JsonNode a : db.withArray("artisans")) {
            ObjectNode v = artisan(a, c.user), area = find("areas", a.path("areaId").asInt());
            boolean price = false, text = v.path("name").asText().toLowerCase().contains(search);
            for (JsonNode s : v.get("services")) {
                price |= s.path("price").asDouble() >= min && s.path("price").asDouble() <= max;
                text |= s.path("title").asText().toLowerCase().contains(search);
            }
            if (near != null) {
                double la = Math.toRadians(a.path("lat").asDouble()), lb = Math.toRadians(near[1]);
                double h = Math.pow(Math.sin((lb - la) / 2), 2)
                        + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(Math.toRadians(near[2] - a.path("lng").asDouble()) / 2), 2);
                v.put("distance", Math.round(12742 * Math.asin(Math.sqrt(h)) * 10) / 10.0);
                if (v.get("distance").asDouble() <= near[0]) r.add(v);
            } else if ((districts.isEmpty() || area != null && (districts.contains(area.get("districtId").asInt()) || districts.contains(area.get("provinceId").asInt())))
                    && (ratings.isEmpty() || ratings.contains((int) v.get("reviewRating").asDouble()))
                    && (cats.isEmpty() || anyIn(v.get("categories"), cats)) && (types.isEmpty() || anyIn(v.get("categoryTypes"), types))
                    && price && text && (editor == null || Boolean.parseBoolean(editor) == a.path("isEditorChoice").asBoolean()))
                r.add(v);
        }
        if (near != null) r.sort(Comparator.comparingDouble(v -> v.get("distance").asDouble()));
        return r;
    }

    static boolean anyIn(JsonNode list, Set<Integer> ids) {
        for (JsonNode x : list) if (ids.contains(id(x))) return true;
        return false;
    }

    private ObjectNode review(Call c) {
        ObjectNode me = c.me();
        JsonNode b = c.body;
        // The request's id is the reviewed booking's id; without such a booking of this user it names the artisan.
        ObjectNode bk = find("bookings", b.path("bookingId").asInt(b.path("id").asInt()));
        if (bk != null && bk.get("customerId").asInt() != id(me)) bk = null;
        int a = id(need(find("artisans", bk != null ? bk.get("artisanId").asInt() : b.path("artisanId").asInt(b.path("id").asInt()))));
        new Check(b).ok(b.path("rating").asInt() >= 1 && b.path("rating").asInt() <= 5, "rating", "rating must be 1 to 5").filled("comment").done();
        ObjectNode r = add("reviews", obj().put("artisanId", a).put("customerId", id(me)).put("comment", c.s("comment")).put("rating", b.get("rating").asInt()));
        r.putObject("customer").put("id", id(me)).put("name", me.path("name").asText()).put("avatarUrl", me.path("avatarUrl").asText(null));
        if (bk != null) bk.set("review", obj().put("id", id(r)).put("bookingId", id(bk)).put("artisanId", a).put("customerId", id(me))
                .put("comment", c.s("comment")).put("rating", b.get("rating").asInt()));
        return r;
    }

    // ---- addresses and bookings ----

    /** Creates (a == null) or updates an address of me from AddressRequest's fields; the area gives the rest. */
    private ObjectNode address(ObjectNode me, ObjectNode a, JsonNode b) {
        ObjectNode area = find("areas", b.path("areaId").asInt());
        new Check(b).filled("name", "detail").ok(area != null, "areaId", "area is not valid").done();
        if (a == null) a = add("addresses", obj().put("userId", id(me)));
        a.setAll((ObjectNode) area.deepCopy().without("id"));
        return a.put("areaId", id(area)).put("name", b.get("name").asText()).put("detail", b.get("detail").asText())
                .put("lat", b.path("lat").asDouble()).put("lng", b.path("lng").asDouble()).put("updatedAt", now());
    }

    /** POST booking (BookingRequest), POST and PUT customRequest (CustomizeRequestRequest). */
    private ObjectNode saveBooking(Call c, ObjectNode bk) {
        JsonNode b = c.body;
        boolean custom = c.name.equals("customRequest");
        String items = custom ? "customRequestServiceRequests" : "bookingServiceRequests";
        ObjectNode artisan = custom ? null : need(find("artisans", b.path("artisanId").asInt()));
        Check check = new Check(b).filled("eventName", "start").ok(b.path(items).size() > 0, items, "choose at least one service");
        for (JsonNode i : b.path(items)) {
            JsonNode s = custom ? find("categoryTypes", i.path("categoryTypeId").asInt()) : find("services", i.path("serviceId").asInt());
            check.ok(s != null && (custom || s.get("artisanId").asInt() == id(artisan)) && i.path("quantity").asInt() > 0, items, "service is not valid");
        }
        check.done();
        ObjectNode address = b.hasNonNull("addressId") ? mine(c, "addresses", b.get("addressId").asInt(), "userId")
                : address(c.me(), null, obj().put("name", c.s("addressName")).put("detail", c.s("addressDetail"))
                .put("areaId", b.path("areaId").asInt()).put("lat", b.path("lat").asDouble()).put("lng", b.path("lng").asDouble()));
        if (bk == null) {
            bk = add("bookings", obj().put("customerId", c.uid()).put("artisanId", custom ? 0 : id(artisan))
                    .put("statusId", custom ? 1 : 2).put("paymentStatusId", 1).put("isCustom", custom));
            bk.put("invoice", "INV-" + id(bk));
        }
        bk.put("addressId", id(address)).put("eventName", c.s("eventName")).put("note", c.s("note")).put("start", iso(c.s("start"))).put("updatedAt", now());
        ArrayNode list = bk.putArray(custom ? "customRequestServices" : "bookingServices");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonNode i : b.path(items)) {
            JsonNode s = custom ? find("categoryTypes", i.get("categoryTypeId").asInt()) : find("services", i.get("serviceId").asInt());
            BigDecimal price = new BigDecimal(custom ? i.path("price").asText("0") : s.get("price").asText());
            total = total.add(price.multiply(BigDecimal.valueOf(i.get("quantity").asInt())));
            list.addObject().put("bookingId", id(bk)).put(custom ? "serviceCategoryTypeId" : "serviceId", id(s)).put("title", s.path(custom ? "name" : "title").asText())
                    .put("price", price.doubleValue()).put("quantity", i.get("quantity").asInt()).put("note", i.path("note").asText(null)).put("updatedAt", now());
        }
        bk.put("totalPrice", total.toPlainString());
        if (!custom) invoice(c, bk, total);
        notify(bk, custom ? "Custom request saved" : "Booking created");
        return bk;
    }

    /** A booking as BookingResponse reads it. */
    private ObjectNode booking(JsonNode bk) {
        ObjectNode v = bk.deepCopy(), a = find("artisans", bk.get("artisanId").asInt());
        v.set("artisan", a == null ? null : artisan(a, null));
        v.set("customer", find("users", bk.get("customerId").asInt()));
        v.set("address", find("addresses", bk.get("addressId").asInt()));
        v.put("status", STATUS.get(bk.get("statusId").asInt())).put("hasBid", bk.path("bids").size() > 0);
        return v.set("paymentSummaryResponse", payment(bk));
    }

    private ObjectNode detail(ObjectNode bk) {
        ObjectNode d = obj();
        d.set("booking", booking(bk));
        return d.set("paymentSummary", payment(bk));
    }

    static ObjectNode payment(JsonNode bk) {
        ObjectNode p = obj();
        p.set("invoices", bk.has("invoices") ? bk.get("invoices") : M.createArrayNode());
        return p.set("refunds", bk.has("refunds") ? bk.get("refunds") : M.createArrayNode());
    }

    /** The booking's invoice: a payment page on this server, which redirects to the success URL once paid. */
    private void invoice(Call c, ObjectNode bk, BigDecimal amount) {
        String no = bk.get("invoice").asText(), url = c.base + PATH;
        bk.putArray("invoices").addObject().put("invoiceNumber", no).putNull("paymentMethod").putNull("paymentChannel").putNull("paymentPaidAmount")
                .put("providerInvoiceUrl", url + "pay?invoice=" + no).putObject("providerInvoiceCreateRequest")
                .put("failure_redirect_url", url + "paid?failed=" + no).put("success_redirect_url", url + "paid?invoice=" + no);
        bk.put("totalPrice", amount.toPlainString());
    }

    private JsonNode setStatus(Call c, int status) {
        ObjectNode bk = mine(c, "bookings", c.body.path("bookingId").asInt(c.body.path("id").asInt()), "customerId");
        if (status <= 0 || status >= STATUS.size()) throw fail(422, "status is not valid");
        if ((status == 8 || status == 9) && bk.get("paymentStatusId").asInt() == 2) { // a paid booking's money goes to the balance
            bk.put("paymentStatusId", 5);
            history(c.me(), bk, 2, 3, new BigDecimal(bk.get("totalPrice").asText()));
        }
        return changed(bk, status);
    }

    private JsonNode changed(ObjectNode bk, int status) {
        bk.put("statusId", status).put("updatedAt", now());
        notify(bk, "Booking " + STATUS.get(status));
        return detail(bk);
    }

    private ArrayNode removeBid(ObjectNode bk, int artisanId) {
        ArrayNode bids = bk.withArray("bids");
        for (Iterator<JsonNode> it = bids.elements(); it.hasNext(); ) if (it.next().get("artisanId").asInt() == artisanId) it.remove();
        return bids;
    }

    static JsonNode bid(ObjectNode bk, int artisanId) {
        for (JsonNode bid : bk.withArray("bids")) if (bid.get("artisanId").asInt() == artisanId) return bid;
        throw fail(404, "Bid not found");
    }

    private void notify(ObjectNode bk, String title) {
        add("notifications", obj().put("userId", bk.get("customerId").asInt()).put("topic", "booking").put("title", title)
                .put("body", bk.path("eventName").asText()).put("status", "unread").putNull("icon"))
                .putObject("payload").putObject("data").put("id", id(bk)).put("type", bk.get("isCustom").asBoolean() ? "customRequest" : "booking");
    }

    // ---- balance ----

    /** typeId 1 payment, 2 credit to the balance, 3 payout; statusId as PaymentSummaryHistory.Status. */
    private ObjectNode history(ObjectNode u, ObjectNode bk, int type, int status, BigDecimal amount) {
        String kind = new String[]{"", "payment", "refund", "payout"}[type];
        ObjectNode h = add("histories", obj().put("customerId", id(u)).put("bookingId", bk == null ? 0 : id(bk))
                .put("artisanId", bk == null ? 0 : bk.get("artisanId").asInt()).put("typeId", type).put("statusId", status)
                .put("amount", amount.toPlainString()).put("context", kind).put("transactionType", type == 2 ? "credit" : "debit").put("status", status == 6 ? "toRefund" : kind)
                .put("booking_name", bk == null ? "Payout" : bk.path("eventName").asText()).put("booking_reference_id", bk == null ? "PO" : bk.get("invoice").asText()));
        for (String f : AMOUNTS) h.put(f, "0");
        h.put(AMOUNTS[type == 1 ? 0 : type == 2 ? 5 : 7], amount.toPlainString()).put("chargedAmount", amount.toPlainString()); // the detail's total
        h.putObject("customer").put("id", id(u)).put("name", u.path("name").asText());
        return h;
    }

    /** {balance, on hold}: credits less payouts, and the payouts not sent yet. */
    private BigDecimal[] balance(int user) {
        BigDecimal[] r = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonNode h : where("histories", is("customerId", user))) {
            BigDecimal a = new BigDecimal(h.get("amount").asText());
            int type = h.get("typeId").asInt();
            r[0] = type == 2 ? r[0].add(a) : type == 3 ? r[0].subtract(a) : r[0];
            if (h.get("statusId").asInt() == 6) r[1] = r[1].add(a);
        }
        return r;
    }

    /** A payout of the balance (bk == null) or of a canceled booking's refund: its page is on this server. */
    private ObjectNode payout(Call c, ObjectNode bk, BigDecimal amount) {
        String code = String.format("%06d", random.nextInt(1000000));
        history(c.me(), bk, 3, 6, amount).put("passcode", code);
        return obj().put("payoutAmount", amount.doubleValue()).put("providerPayoutPasscode", code).put("providerPayoutUrl", c.base + PATH + "payout?code=" + code);
    }
}
