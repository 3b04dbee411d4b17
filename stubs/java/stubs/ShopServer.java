/*
 * Stand-in for the app's shop server, which cannot be had here (see README): an in-memory HTTP
 * server on 127.0.0.1 for runs and tests on this machine.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the app's shop server, which cannot be had here: a small in-memory HTTP server for runs
 * and tests on this machine. It parses the seed (shop-data.json) into one JSON tree, changes that tree in
 * place and computes every answer from it; nothing is saved. Images come from the seed's images/ folder.
 */
public class ShopServer {

	/** A refusal: answered as status "0" with this msg. */
	private static class Refuse extends RuntimeException {
		Refuse(String msg) {
			super(msg);
		}
	}

	private final JsonObject state;
	private final Path images;
	private HttpServer server;
	private ExecutorService executor;
	private int seq;

	public ShopServer(Path dataFile) {
		try (Reader in = Files.newBufferedReader(dataFile, UTF_8)) {
			state = new JsonParser().parse(in).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		images = dataFile.toAbsolutePath().getParent().resolve("images");
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		executor = Executors.newSingleThreadExecutor();
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The port listened on, useful after start(0). */
	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	public synchronized JsonObject state() {
		return state;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/shop-data.json");
		new ShopServer(data).start(port);
		System.out.println("ShopServer listening on http://127.0.0.1:" + port + "/ with " + data);
	}

	private void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/json; charset=UTF-8";
		byte[] body;
		try {
			String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
			Map<String, List<String>> f = form(method.equals("POST")
					? new String(readAll(ex.getRequestBody()), UTF_8) : ex.getRequestURI().getRawQuery());
			String img = path.startsWith("/images/") ? path.substring(8) : "";
			if (method.equals("GET") && img.matches("[^/\\\\]+") && !img.contains("..")
					&& Files.isRegularFile(images.resolve(img))) {
				type = "image/png";
				body = Files.readAllBytes(images.resolve(img));
			} else if (method.equals("GET") && path.equals("/pay/page")) {
				type = "text/html; charset=UTF-8";
				body = ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>支付（替身页面）</title></head><body>"
						+ "<h1>支付替身页面</h1><p>这是本机测试用的替身支付页面，不会收取任何款项。订单 "
						+ one(f, "order_sn").replace("&", "&amp;").replace("<", "&lt;") + " 仍为未付款。</p>"
						+ "<p>Stand-in payment page: no payment is taken; the order stays unpaid.</p></body></html>")
						.getBytes(UTF_8);
			} else {
				synchronized (this) {
					JsonObject answer = route(method + " " + path, f, ex.getRequestHeaders().getFirst("Host"));
					body = answer == null ? null : answer.toString().getBytes(UTF_8);
				}
			}
		} catch (Refuse r) {
			body = reply("0", r.getMessage(), null).toString().getBytes(UTF_8);
		} catch (RuntimeException | IOException e) {
			code = 500;
			type = "text/plain; charset=UTF-8";
			body = String.valueOf(e).getBytes(UTF_8);
		}
		if (body == null) {
			code = 404;
			type = "text/plain; charset=UTF-8";
			body = "not found".getBytes(UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private JsonObject route(String key, Map<String, List<String>> f, String host) {
		switch (key) {
		case "POST /user/login": {
			JsonObject u = find("users", "phone", one(f, "phone"));
			if (u == null || !str(u, "password").equals(one(f, "password"))) {
				throw new Refuse("手机号或密码错误");
			}
			return ok(pick(u, "uid", "name", "sex", "head_picture"));
		}
		case "POST /user/profile": {
			JsonObject u = find("users", "uid", "" + uid(f, "uid"));
			String name = need(f, "name");
			int sex = num(f, "sex");
			if (sex != 1 && sex != 2) {
				throw new Refuse("性别只能是1或2");
			}
			put(u, "name", name);
			u.addProperty("sex", sex);
			if (f.containsKey("head_picture")) {
				put(u, "head_picture", one(f, "head_picture"));
			}
			return reply("true", "修改成功", new JsonArray());
		}
		case "POST /address/add":
		case "POST /address/update": {
			boolean add = key.endsWith("add");
			int uid = uid(f, add ? "uid" : "user_id");
			JsonObject a = add ? new JsonObject() : find("addresses", "id", "" + num(f, "address_id"));
			if (a == null || !add && a.get("uid").getAsInt() != uid) {
				throw new Refuse("地址不存在");
			}
			int moren = num(f, "moren"), id = 0;
			if (moren != 0 && moren != 1) {
				throw new Refuse("参数错误：moren");
			}
			put(a, "name", need(f, "name"), "tel", need(f, "tel"), "area", need(f, "area"), "street", need(f, "street"));
			for (JsonObject o : rows(arr("addresses"))) {
				id = Math.max(id, o.get("id").getAsInt());
				if (moren == 1 && o.get("uid").getAsInt() == uid) {
					o.addProperty("moren", 0);
				}
			}
			a.addProperty("moren", moren);
			if (add) {
				a.addProperty("id", id + 1);
				a.addProperty("uid", uid);
				arr("addresses").add(a);
			}
			return ok(strings(str(a, "id")));
		}
		case "GET /goods/list": {
			JsonArray out = new JsonArray();
			for (JsonObject g : rows(arr("goods"))) {
				out.add(goodsLine(g));
			}
			return ok(out);
		}
		case "POST /goods/detail": {
			JsonObject g = goods(one(f, "id")), d = goodsLine(g), p = provider(g);
			put(d, "goods_desc", str(g, "goods_desc"), "provider_id", str(g, "provider_id"),
					"provider_name", str(p, "name"), "provider_thumb", str(p, "thumb"));
			d.add("is_show", g.get("is_show"));
			JsonArray rec = new JsonArray();
			for (JsonElement r : g.getAsJsonArray("recommend")) {
				JsonObject o = find("goods", "contentid", r.getAsString());
				if (o != null) {
					rec.add(goodsLine(o));
				}
			}
			d.add("nature", wrap(g.get("properties")));
			d.add("goods_images", wrap(g.get("images")));
			d.add("recommend", wrap(rec));
			return ok(d);
		}
		case "POST /cart/add": {
			int uid = uid(f, "uid");
			String id = str(forSale(one(f, "contentid")), "contentid");
			int count = positive(one(f, "count"), "count");
			JsonObject line = null;
			for (JsonObject c : rows(arr("cart"))) {
				if (c.get("uid").getAsInt() == uid && str(c, "contentid").equals(id)) {
					line = c;
				}
			}
			if (line == null) {
				arr("cart").add(line = new JsonObject());
				line.addProperty("uid", uid);
				put(line, "contentid", id, "count", "0");
			}
			line.addProperty("count", line.get("count").getAsInt() + count);
			return ok(strings(str(line, "count")));
		}
		case "POST /cart/list": {
			int uid = uid(f, "uid");
			JsonArray out = new JsonArray();
			for (JsonObject c : rows(arr("cart"))) {
				JsonObject g = find("goods", "contentid", str(c, "contentid")), m = new JsonObject();
				if (c.get("uid").getAsInt() == uid && g != null) {
					m.addProperty("id", Integer.parseInt(str(g, "contentid")));
					put(m, "name", str(g, "goods_name"), "imgUrl", str(g, "goods_thumb"), "number", str(c, "count"),
							"shopPrice", str(g, "shop_price"), "paidPrice", str(g, "shop_price"));
					out.add(m);
				}
			}
			return ok(out);
		}
		case "POST /order/submit": {
			int uid = uid(f, "uid");
			List<String> ids = f.getOrDefault("goods_id", new ArrayList<>()), nums = f.getOrDefault("number", new ArrayList<>());
			if (ids.isEmpty() || ids.size() != nums.size()) {
				throw new Refuse(ids.isEmpty() ? "没有要下单的商品" : "商品与数量不对应");
			}
			JsonObject addr = null;
			for (JsonObject a : rows(arr("addresses"))) {
				if (a.get("uid").getAsInt() == uid && (addr == null || a.get("moren").getAsInt() > addr.get("moren").getAsInt())) {
					addr = a;
				}
			}
			if (addr == null) {
				throw new Refuse("请先添加收货地址");
			}
			Map<String, Map<String, Integer>> byProvider = new LinkedHashMap<>();
			for (int i = 0; i < ids.size(); i++) {
				JsonObject g = forSale(ids.get(i).trim());
				byProvider.computeIfAbsent(str(g, "provider_id"), k -> new LinkedHashMap<>())
						.merge(str(g, "contentid"), positive(nums.get(i), "number"), Integer::sum);
			}
			Date now = new Date();
			JsonArray sns = new JsonArray();
			for (Map.Entry<String, Map<String, Integer>> p : byProvider.entrySet()) {
				String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", ++seq);
				JsonObject o = new JsonObject();
				JsonArray lines = new JsonArray();
				for (Map.Entry<String, Integer> l : p.getValue().entrySet()) {
					JsonObject line = new JsonObject();
					put(line, "contentid", l.getKey());
					line.addProperty("number", l.getValue());
					put(line, "price", str(goods(l.getKey()), "shop_price"));
					lines.add(line);
				}
				put(o, "order_sn", sn, "order_tag", "0001", "provider_id", p.getKey());
				o.addProperty("uid", uid);
				o.add("address_id", addr.get("id"));
				put(o, "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now), "shipping_name", "",
						"invoice_number", "", "delivery_time", "");
				o.add("lines", lines);
				arr("orders").add(o);
				sns.add(new JsonPrimitive(sn));
			}
			return ok(sns);
		}
		case "POST /order/list": {
			int uid = uid(f, "uid");
			List<JsonObject> mine = rows(arr("orders"));
			mine.removeIf(o -> o.get("uid").getAsInt() != uid);
			mine.sort((a, b) -> str(a, "order_sn").compareTo(str(b, "order_sn")));
			JsonArray out = new JsonArray();
			for (JsonObject o : mine) {
				int amount = 0;
				for (JsonObject l : rows(o.getAsJsonArray("lines"))) {
					amount += l.get("number").getAsInt();
				}
				JsonObject r = head(o);
				put(r, "business_name", str(provider(o), "name"), "goods_amount", "" + amount, "money_paid", money(o));
				r.add("goods", orderGoods(o));
				out.add(r);
			}
			return ok(out);
		}
		case "POST /order/detail": {
			JsonObject o = order(f), m = head(o), d = new JsonObject(), p = provider(o);
			JsonObject a = find("addresses", "id", str(o, "address_id"));
			a = a == null ? new JsonObject() : a;
			put(m, "add_time", str(o, "add_time"), "money_paid", money(o), "buyer_name", str(a, "name"),
					"buyer_tel", str(a, "tel"), "buyer_address", str(a, "area") + str(a, "street"),
					"business_name", str(p, "name"), "business_tel", str(p, "tel"),
					"des_name", "快递公司：", "shipping_name", str(o, "shipping_name"),
					"des_content", "快递单号：", "invoice_number", str(o, "invoice_number"),
					"delivery_str", "发货时间：", "delivery_time", str(o, "delivery_time"));
			d.add("main_msg", m);
			d.add("goods", orderGoods(o));
			return ok(d);
		}
		case "POST /order/operation": {
			JsonObject o = order(f);
			String tag = str(o, "order_tag"), op = one(f, "op");
			// op, the tags it is allowed on, the tag after it (null: unchanged)
			String[] allowed = {"cancel", "0001", "0002", "del", "0002|0005|0009", null, "remind", "0003", null,
					"confirm", "0004", "0005", "delay", "0004", null, "refundok", "0008", "0009", "return", "0010", "0011"};
			int i = 0;
			while (i < allowed.length && !allowed[i].equals(op)) {
				i += 3;
			}
			if (i == allowed.length) {
				throw new Refuse("未知操作");
			}
			if (!tag.matches(allowed[i + 1])) {
				throw new Refuse("当前订单状态不能执行该操作");
			}
			if (op.equals("delay") && o.has("delayed")) {
				throw new Refuse("已申请过延迟收货");
			}
			if (op.equals("delay")) {
				o.addProperty("delayed", true);
			} else if (op.equals("remind")) {
				o.addProperty("reminders", o.has("reminders") ? o.get("reminders").getAsInt() + 1 : 1);
			} else if (op.equals("del")) {
				arr("orders").remove(o);
			} else {
				put(o, "order_tag", allowed[i + 2]);
			}
			if (!one(f, "note").isEmpty()) {
				put(o, "op_note", one(f, "note"));
			}
			return ok(new JsonArray());
		}
		case "POST /order/refund": {
			JsonObject o = order(f);
			String tag = str(o, "order_tag");
			if (!tag.matches("0004|0013|0014")) {
				throw new Refuse("当前订单状态不能申请退款或退货");
			}
			put(o, "order_tag", tag.equals("0004") ? "0007" : "0006", "refund_note", one(f, "note"));
			return ok(new JsonArray());
		}
		case "POST /order/pay": {
			JsonObject o = order(f), d = new JsonObject();
			if (!str(o, "order_tag").equals("0001")) {
				throw new Refuse("该订单无需支付");
			}
			put(d, "url", "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/pay/page?",
					"param", "order_sn=" + str(o, "order_sn"));
			return ok(d);
		}
		default:
			return null;
		}
	}

	private static JsonObject reply(String status, String msg, JsonElement data) {
		JsonObject r = new JsonObject();
		put(r, "status", status, "msg", msg);
		r.add("data", data);
		return r;
	}

	private static JsonObject ok(JsonElement data) {
		return reply("1", "成功", data);
	}

	/** Sets string properties given as name, value, name, value... */
	private static void put(JsonObject o, String... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			o.addProperty(kv[i], kv[i + 1]);
		}
	}

	private static String str(JsonObject o, String field) {
		JsonElement e = o.get(field);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static JsonObject pick(JsonObject src, String... fields) {
		JsonObject o = new JsonObject();
		for (String k : fields) {
			o.add(k, src.get(k));
		}
		return o;
	}

	private static JsonArray strings(String s) {
		JsonArray a = new JsonArray();
		a.add(new JsonPrimitive(s));
		return a;
	}

	private static JsonObject wrap(JsonElement data) {
		JsonObject o = new JsonObject();
		o.add("data", data);
		return o;
	}

	private JsonArray arr(String name) {
		return state.getAsJsonArray(name);
	}

	private static List<JsonObject> rows(JsonArray a) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : a) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private JsonObject find(String array, String field, String value) {
		for (JsonObject o : rows(arr(array))) {
			if (str(o, field).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private int uid(Map<String, List<String>> f, String k) {
		int uid = num(f, k);
		if (find("users", "uid", "" + uid) == null) {
			throw new Refuse("用户不存在");
		}
		return uid;
	}

	private JsonObject goods(String id) {
		JsonObject g = find("goods", "contentid", id);
		if (g == null) {
			throw new Refuse("商品不存在");
		}
		return g;
	}

	private JsonObject forSale(String id) {
		JsonObject g = goods(id);
		if (g.get("is_show").getAsInt() != 2) {
			throw new Refuse("商品已下架：" + str(g, "goods_name"));
		}
		return g;
	}

	private static JsonObject goodsLine(JsonObject g) {
		return pick(g, "contentid", "goods_name", "goods_thumb", "shop_price", "market_price");
	}

	private JsonObject order(Map<String, List<String>> f) {
		int uid = num(f, "uid");
		JsonObject o = find("orders", "order_sn", one(f, "order_sn"));
		if (o == null || o.get("uid").getAsInt() != uid) {
			throw new Refuse("订单不存在");
		}
		return o;
	}

	private JsonObject provider(JsonObject o) {
		JsonObject p = find("providers", "id", str(o, "provider_id"));
		return p == null ? new JsonObject() : p;
	}

	private JsonObject head(JsonObject o) {
		JsonObject r = pick(o, "order_sn", "order_tag");
		put(r, "order_des", str(state.getAsJsonObject("tags"), str(o, "order_tag")));
		return r;
	}

	private JsonArray orderGoods(JsonObject o) {
		JsonArray out = new JsonArray();
		for (JsonObject l : rows(o.getAsJsonArray("lines"))) {
			JsonObject r = new JsonObject(), g = find("goods", "contentid", str(l, "contentid"));
			put(r, "goods_name", g == null ? "" : str(g, "goods_name"), "goods_price", str(l, "price"),
					"goods_number", str(l, "number"));
			out.add(r);
		}
		return out;
	}

	private static String money(JsonObject o) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject l : rows(o.getAsJsonArray("lines"))) {
			sum = sum.add(new BigDecimal(str(l, "price")).multiply(new BigDecimal(str(l, "number"))));
		}
		return String.format(java.util.Locale.ROOT, "%.2f", sum);
	}

	private static Map<String, List<String>> form(String body) throws IOException {
		Map<String, List<String>> f = new LinkedHashMap<>();
		for (String pair : body == null || body.isEmpty() ? new String[0] : body.split("&")) {
			String[] kv = pair.split("=", 2);
			try {
				f.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), x -> new ArrayList<>())
						.add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
			} catch (IllegalArgumentException e) {
				throw new Refuse("参数编码错误");
			}
		}
		return f;
	}

	private static String one(Map<String, List<String>> f, String k) {
		return f.containsKey(k) ? f.get(k).get(0) : "";
	}

	private static String need(Map<String, List<String>> f, String k) {
		String v = one(f, k).trim();
		if (v.isEmpty()) {
			throw new Refuse("参数不能为空：" + k);
		}
		return v;
	}

	private static int num(Map<String, List<String>> f, String k) {
		return parse(one(f, k), k);
	}

	private static int parse(String v, String k) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			throw new Refuse("参数错误：" + k);
		}
	}

	private static int positive(String v, String k) {
		int n = parse(v, k);
		if (n < 1) {
			throw new Refuse("数量必须大于0");
		}
		return n;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
