// Stand-in: the ride-code SDK's backend (com.torderix.sdk.qrcode: {success, errcode, errmsg, result}) and the old ride-code tab's card, blacklist and notice routes, part of local.server.ApiServer.
package local.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import local.server.ApiServer.Call;
import local.server.ApiServer.Raw;

public final class RideCodeApi {

	/** A user's authorisation: the access secret that signs code requests, and the certificate with its user secret. */
	record Auth(String accessSecret, String certNo, String userSecret) {
	}

	/** An issued code. */
	public record Code(String userId, String voucherNo, String qrcodeData, String mode, String tripNo) {
	}

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private final ApiServer server;
	private final SecureRandom random = new SecureRandom();
	private final AtomicLong vouchers = new AtomicLong(100000);
	/** appId -> apiKey */
	private final Map<String, String> apps = new ConcurrentHashMap<>();
	/** random -> appId/userId it was given for */
	private final Map<String, String> randoms = new ConcurrentHashMap<>();
	/** appId/userId -> authorisation */
	private final Map<String, Auth> auths = new ConcurrentHashMap<>();
	private final List<Code> codes = new CopyOnWriteArrayList<>();
	/** old member mobile -> bound bank cards */
	private final Map<String, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
	private final Set<String> blacklist = ConcurrentHashMap.newKeySet();
	private final Map<String, Object> data;

	@SuppressWarnings("unchecked")
	RideCodeApi(ApiServer s) {
		server = s;
		data = (Map<String, Object>) s.data.getOrDefault("rideCode", Map.of());
		for (Map<String, Object> a : (List<Map<String, Object>>) data.getOrDefault("apps", List.of())) {
			apps.put((String) a.get("appId"), (String) a.get("apiKey"));
		}
		((Map<String, List<Map<String, Object>>>) data.getOrDefault("cards", Map.of())).forEach((k, v) -> cards.put(k, copy(v)));
		blacklist.addAll((List<String>) data.getOrDefault("blacklist", List.of()));
		String p = "qrcodesdk/";
		post(p + "auth/random", c -> {
			app(c);
			if (c.arg("user_id").isEmpty()) {
				return fail("0002", "user_id为空");
			}
			String r = hex(8);
			randoms.put(r, c.arg("app_id") + "/" + c.arg("user_id"));
			return ok(Map.of("random", r, "sign_level", "01"));
		});
		post(p + "auth/apply", c -> {
			String key = app(c);
			String user = c.arg("user_id");
			Map<String, Object> str = server.gson.fromJson(c.arg("auth_str"), Map.class);
			String r = String.valueOf(str.get("random"));
			if (!user.equals(str.get("user_id")) || !(c.arg("app_id") + "/" + user).equals(randoms.remove(r))) {
				return fail("0002", "授权随机数无效");
			}
			String sign = hmac(key, String.valueOf(str.get("nonce")), String.valueOf(str.get("timestamp")), r, user, c.arg("auth_str"));
			if (!sign.equals(c.arg("sign"))) {
				return fail("0003", "授权签名错误");
			}
			Auth a = new Auth(hex(16), "C" + vouchers.incrementAndGet(), hex(12));
			auths.put(c.arg("app_id") + "/" + user, a);
			Map<String, Object> cert = new LinkedHashMap<>();
			cert.put("cert_no", a.certNo);
			cert.put("user_secret", a.userSecret);
			cert.put("expires_in", 86400);
			cert.put("rule_type", "01");
			cert.put("max_gen_count", 100);
			cert.put("service_scope", "0100");
			cert.put("qrcode_format", "02");
			cert.put("auth_expire_time", LocalDateTime.now().plusDays(1).format(TIME));
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("access_app_id", c.arg("app_id"));
			result.put("access_expires_in", 86400);
			result.put("access_private_secret", a.accessSecret);
			result.put("access_public_secret", hex(16));
			result.put("auth_refresh_time", LocalDateTime.now().format(TIME));
			result.put("rule_refresh_time", data.getOrDefault("ruleRefreshTime", ""));
			result.put("cert_list", List.of(cert));
			return ok(result);
		});
		post(p + "auth/cancel", c -> {
			app(c);
			auths.remove(c.arg("app_id") + "/" + c.arg("user_id"));
			return ok(Map.of());
		});
		post(p + "qrcode/get", c -> {
			Auth a = user(c);
			String mode = c.arg("qrcode_mode");
			String sign = hmac(a.accessSecret, c.arg("app_id"), c.arg("user_id"), c.arg("cert_no"), c.arg("trip_no"), mode, c.arg("timestamp"));
			if (!a.certNo.equals(c.arg("cert_no")) || !sign.equals(c.arg("sign"))) {
				return fail("0003", "签名错误");
			}
			if (!mode.equals("01") && !mode.equals("02")) {
				return fail("0001", "码模式错误");
			}
			String voucher = "V" + vouchers.incrementAndGet();
			String created = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
			String body = String.join("|", voucher, c.arg("user_id"), a.certNo, mode, created);
			String qr = Base64.getUrlEncoder().withoutPadding().encodeToString(body.getBytes(StandardCharsets.UTF_8))
					+ "." + hmac(a.accessSecret, body).substring(0, 16);
			codes.add(new Code(c.arg("user_id"), voucher, qr, mode, c.arg("trip_no")));
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("qrcode_data", qr);
			result.put("qrcode_mode", mode);
			result.put("direction", c.arg("direction"));
			result.put("expires_in", 60);
			result.put("voucher_no", voucher);
			result.put("create_time", created);
			result.put("trip_no", c.arg("trip_no"));
			return ok(result);
		});
		post(p + "city/list", c -> {
			app(c);
			return ok(Map.of("city_list", data.getOrDefault("cities", List.of())));
		});
		post(p + "rule/sync", c -> {
			user(c);
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("rule_list", data.getOrDefault("rules", List.of()));
			result.put("refresh_period", 86400);
			result.put("rule_refresh_time", data.getOrDefault("ruleRefreshTime", ""));
			return ok(result);
		});
		// the old ride-code tab (old API envelope, session from accountToken)
		server.post("ticket/bankCardApp/bindCardList", false, c -> {
			OldApi.Member m = member(c);
			return m == null ? old("9999", "请先登录", Map.of()) : old("0000", "", cards.getOrDefault(m.mobile, List.of()));
		});
		server.post("ticket/bankCardApp/modifyCardDefault", false, c -> {
			OldApi.Member m = member(c);
			if (m == null) {
				return old("9999", "请先登录", Map.of());
			}
			List<Map<String, Object>> list = cards.getOrDefault(m.mobile, List.of());
			if (list.stream().noneMatch(card -> c.arg("accNo").equals(card.get("payCardNum")))) {
				return old("9999", "没有这张银行卡", Map.of());
			}
			list.forEach(card -> card.put("isDefault", c.arg("accNo").equals(card.get("payCardNum")) ? "1" : "0"));
			return old("0000", "默认银行卡已修改", Map.of());
		});
		server.post("ticket/checkIsBlack", false, c -> {
			OldApi.Member m = member(c);
			return m != null && blacklist.contains(m.mobile) ? old("9999", "您有未支付的订单", Map.of()) : old("0000", "", Map.of());
		});
		server.post("cms/contentApp/getContentWithNum", false, c -> {
			List<Map<String, Object>> notices = new ArrayList<>();
			Object text = data.get("notice");
			if (text != null) {
				notices.add(Map.of("contContent", text));
			}
			return old("0000", "", Map.of("jsonArr", notices));
		});
	}

	private void post(String path, ApiServer.Handler h) {
		server.post(path, false, c -> {
			try {
				return h.handle(c);
			} catch (Refused r) {
				return fail(r.code, r.getMessage());
			}
		});
	}

	/** Registers an app of the SDK. */
	public void addApp(String appId, String apiKey) {
		apps.put(appId, apiKey);
	}

	/** The user secret issued to the user of the app, or null. */
	public String userSecret(String appId, String userId) {
		Auth a = auths.get(appId + "/" + userId);
		return a == null ? null : a.userSecret;
	}

	/** The codes issued so far, oldest first. */
	public List<Code> codes() {
		return new ArrayList<>(codes);
	}

	/** Puts the old member on (or off) the list of members with an unpaid order. */
	public void setBlacklisted(String mobile, boolean on) {
		if (on) {
			blacklist.add(mobile);
		} else {
			blacklist.remove(mobile);
		}
	}

	/** The key of the request's app; an unknown app is refused. */
	private String app(Call c) {
		String key = apps.get(c.arg("app_id"));
		if (key == null) {
			throw new Refused("0001", "appid错误");
		}
		return key;
	}

	/** The authorisation of the request's user, whose user secret must be the one issued. */
	private Auth user(Call c) {
		app(c);
		Auth a = auths.get(c.arg("app_id") + "/" + c.arg("user_id"));
		if (a == null) {
			throw new Refused("0002", "用户未授权");
		}
		if (!a.userSecret.equals(c.arg("user_secret"))) {
			throw new Refused("0003", "user_secret错误");
		}
		return a;
	}

	@SuppressWarnings("unchecked")
	private OldApi.Member member(Call c) {
		Object t = c.body.get("accountToken");
		if (t instanceof String text && text.startsWith("{")) {
			t = server.gson.fromJson(text, Map.class);
		}
		Object id = t instanceof Map ? ((Map<String, Object>) t).get("tokenId") : null;
		return id == null || id.toString().isEmpty() ? null
				: server.old.members.values().stream().filter(m -> id.toString().equals(m.tokenId)).findFirst().orElse(null);
	}

	/** The old member's bound bank cards (none at first), which bindCardList answers. */
	List<Map<String, Object>> cards(String mobile) {
		return cards.computeIfAbsent(mobile, k -> new CopyOnWriteArrayList<>());
	}

	private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
		List<Map<String, Object>> out = new CopyOnWriteArrayList<>();
		list.forEach(m -> out.add(new ConcurrentHashMap<>(m)));
		return out;
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		return HexFormat.of().formatHex(b);
	}

	/** HMAC-SHA256 of the parts joined by "&", lower-case hex (the SDK's util.j). */
	static String hmac(String key, String... parts) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			return HexFormat.of().formatHex(mac.doFinal(String.join("&", parts).getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A refusal thrown inside a handler. */
	private static final class Refused extends RuntimeException {
		final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private static Raw ok(Object result) {
		return answer(true, "0000", "成功", result);
	}

	private static Raw fail(String code, String msg) {
		return answer(false, code, msg, null);
	}

	private static Raw answer(boolean success, String code, String msg, Object result) {
		Map<String, Object> b = new LinkedHashMap<>();
		b.put("success", success);
		b.put("errcode", code);
		b.put("errmsg", msg);
		b.put("result", result);
		return new Raw(b);
	}

	private static Raw old(String code, String msg, Object data) {
		Map<String, Object> b = new LinkedHashMap<>();
		b.put("code", code);
		b.put("msg", msg);
		b.put("data", data);
		return new Raw(b);
	}
}
