// Stand-in: the older version's API (form field jsonStr, header api-version, string code "0000"), part of local.server.ApiServer.
package local.server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import local.server.ApiServer.Call;
import local.server.ApiServer.Raw;

public final class OldApi {

	/** A member of the old API; the token is the session's tokenId ("" when signed out). */
	static final class Member {
		final String memberId;
		String mobile;
		String password;
		String nickname;
		/** "001" a passenger, "002" also IBOM staff (the mine tab's IBOM row) */
		String state = "001";
		String tokenId = "";

		Member(String memberId, String mobile, String password, String nickname) {
			this.memberId = memberId;
			this.mobile = mobile;
			this.password = password;
			this.nickname = nickname;
		}
	}

	private final ApiServer server;
	private final SecureRandom random = new SecureRandom();
	/** mobile -> member */
	final Map<String, Member> members = new ConcurrentHashMap<>();
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, String> sent = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	OldApi(ApiServer s) {
		server = s;
		for (Map<String, Object> m : (List<Map<String, Object>>) s.data.getOrDefault("oldMembers", List.of())) {
			add((String) m.get("mobile"), (String) m.get("password"), (String) m.get("nickname")).state = (String) m.getOrDefault("state", "001");
		}
		String u = "user/memberInfoApp/";
		post(u + "getVerifyCode", c -> {
			String phone = c.arg("mobile");
			if (!phone.matches("1\\d{10}")) {
				return fail("手机号不正确");
			}
			String code = String.format("%04d", random.nextInt(10_000));
			codes.put(phone, code);
			sent.put(phone, code);
			return ok("验证码已发送", Map.of());
		});
		post(u + "checkVerifyCode", c -> codeOk(c.arg("inputMobile"), c.arg("inputCode")) ? ok("验证成功", Map.of()) : fail("验证码错误"));
		post(u + "login", c -> {
			Member m = members.get(c.arg("account"));
			if (m == null || m.password.isEmpty() || !m.password.equals(c.arg("password"))) {
				return fail("账号或密码错误");
			}
			return ok("登录成功", signIn(m));
		});
		post(u + "loginByCode", c -> {
			Member m = members.get(c.arg("inputMobile"));
			if (!codeOk(c.arg("inputMobile"), c.arg("inputCode"))) {
				return fail("验证码错误");
			}
			if (m == null) {
				return fail("该手机号未注册");
			}
			codes.remove(m.mobile);
			return ok("登录成功", signIn(m));
		});
		post(u + "register", c -> {
			String phone = c.arg("inputMobile");
			if (!codeOk(phone, c.arg("inputCode"))) {
				return fail("验证码错误");
			}
			if (members.containsKey(phone)) {
				return fail("该手机号已注册");
			}
			codes.remove(phone);
			add(phone, c.arg("password"), "");
			return ok("注册成功", Map.of());
		});
		post(u + "resetPassword", c -> {
			Member m = members.get(c.arg("account"));
			if (m == null || !codeOk(c.arg("account"), c.arg("code"))) {
				return fail("验证码错误");
			}
			codes.remove(m.mobile);
			m.password = c.arg("password");
			m.tokenId = "";
			return ok("密码已重置", Map.of());
		});
		post(u + "getMemberInfoById", c -> {
			Member m = session(c);
			return m == null ? fail("请先登录") : ok("", member(m));
		});
		post(u + "changePassword", c -> {
			Member m = session(c);
			if (m == null) {
				return fail("请先登录");
			}
			if (!m.password.equals(c.arg("oldPwd"))) {
				return fail("原密码错误");
			}
			m.password = c.arg("newPwd");
			m.tokenId = "";
			return ok("修改成功", Map.of());
		});
		post(u + "changeNickName", c -> {
			Member m = session(c);
			if (m == null) {
				return fail("请先登录");
			}
			m.nickname = c.arg("nickname");
			return ok("修改成功", Map.of());
		});
		post(u + "changeMobile", c -> {
			Member m = session(c);
			String phone = c.arg("mobile");
			if (m == null) {
				return fail("请先登录");
			}
			if (!codeOk(phone, c.arg("code"))) {
				return fail("验证码错误");
			}
			if (members.containsKey(phone)) {
				return fail("该手机号已注册");
			}
			codes.remove(phone);
			members.remove(m.mobile);
			m.mobile = phone;
			members.put(phone, m);
			return ok("修改成功", Map.of());
		});
		// Alipay / WeChat sign-in: no keys are handed out here, so the app's sign-in pages find nothing to use.
		post(u + "getCodeInfo", c -> ok("", Map.of("PID", "", "ALIPAY_PUBLIC_KEY", "", "YOUR_PRIVATE_KEY", "", "ALIPAY_APP_ID", "", "APP_ID", "")));
		post("isboundMobile", c -> ok("", Map.of("unboundMobile", "0")));
		post("system/edition/getNewEdition", c -> ok("", s.data.getOrDefault("oldEdition", Map.of())));
	}

	private void post(String path, ApiServer.Handler h) {
		server.post(path, false, h);
	}

	/** The newest SMS code sent to this phone by the old API, or null. */
	public String lastCode(String phone) {
		return sent.get(phone);
	}

	/** A member of the old API with this phone and password. */
	public void addMember(String phone, String password) {
		add(phone, password, "");
	}

	/** The member's password as the server keeps it, or null when there is no such member. */
	public String password(String phone) {
		Member m = members.get(phone);
		return m == null ? null : m.password;
	}

	private Member add(String mobile, String password, String nickname) {
		Member m = new Member("M" + (100000 + members.size()), mobile, password == null ? "" : password, nickname == null ? "" : nickname);
		members.put(mobile, m);
		return m;
	}

	private boolean codeOk(String phone, String code) {
		return !code.isEmpty() && code.equals(codes.get(phone));
	}

	/** The member whose accountToken (an object, or its JSON text) carries a live tokenId. */
	@SuppressWarnings("unchecked")
	Member session(Call c) {
		Object t = c.body.get("accountToken");
		if (t instanceof String text && text.startsWith("{")) {
			t = server.gson.fromJson(text, Map.class);
		}
		if (!(t instanceof Map)) {
			return null;
		}
		Object id = ((Map<String, Object>) t).get("tokenId");
		if (id == null || id.toString().isEmpty()) {
			return null;
		}
		for (Member m : members.values()) {
			if (id.toString().equals(m.tokenId)) {
				return m;
			}
		}
		return null;
	}

	private Map<String, Object> signIn(Member m) {
		m.tokenId = UUID.randomUUID().toString();
		return member(m);
	}

	private Map<String, Object> member(Member m) {
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("memberId", m.memberId);
		d.put("mobile", m.mobile);
		d.put("nickname", m.nickname);
		d.put("photo", "");
		d.put("memberMark", m.memberId);
		d.put("state", m.state);
		// the ride code opens once the member has bound a bank card
		d.put("isOpenSubCode", server.ride.cards(m.mobile).isEmpty() ? "000" : "001");
		Map<String, Object> token = new LinkedHashMap<>();
		token.put("tokenKey", m.tokenId.isEmpty() ? "" : "k-" + m.tokenId.substring(0, 8));
		token.put("clientType", "mobilType");
		token.put("userId", m.tokenId.isEmpty() ? "" : m.memberId);
		token.put("tokenId", m.tokenId);
		token.put("initDate", "");
		d.put("accountToken", token);
		return d;
	}

	static Raw ok(String msg, Object data) {
		Map<String, Object> b = new LinkedHashMap<>();
		b.put("code", "0000");
		b.put("msg", msg);
		b.put("data", data);
		return new Raw(b);
	}

	/** An error answer; data stays an object, as the old callers read it before the code. */
	static Raw fail(String msg) {
		Map<String, Object> b = new LinkedHashMap<>();
		b.put("code", "9999");
		b.put("msg", msg);
		b.put("data", Map.of());
		return new Raw(b);
	}
}
