// Stand-in: the older version's IBOM staff service (staff sign-in, a passenger's trips, exit QR code records) and its Alipay/WeChat phone binding, part of local.server.ApiServer.
package local.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import local.server.ApiServer.Call;

public final class OldSignInApi {

	/** An IBOM staff account: staff number, password and the id the app carries as JobNumberId. */
	static final class Staff {
		final String userId;
		String password;

		Staff(String userId, String password) {
			this.userId = userId;
			this.password = password;
		}
	}

	/** An exit QR code record a staff member made for a passenger's open trip. */
	public record QrRecord(String userId, String phone, String memberMark, double longitude, double latitude) {
	}

	private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter ASKED = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

	private final ApiServer server;
	/** staff number -> staff */
	private final Map<String, Staff> staff = new ConcurrentHashMap<>();
	/** userIds of the staff signed in */
	private final Set<String> signedIn = ConcurrentHashMap.newKeySet();
	/** the gates' trips: phone, in/out station and time (null out time: no exit yet), newest last */
	private final List<Map<String, Object>> trips = new CopyOnWriteArrayList<>();
	public final List<QrRecord> records = new CopyOnWriteArrayList<>();

	@SuppressWarnings("unchecked")
	OldSignInApi(ApiServer s) {
		server = s;
		Map<String, Object> start = (Map<String, Object>) s.data.getOrDefault("ibom", Map.of());
		for (Map<String, Object> m : (List<Map<String, Object>>) start.getOrDefault("staff", List.of())) {
			addStaff((String) m.get("account"), (String) m.get("password"));
		}
		// starting trips are dated minutes before now
		for (Map<String, Object> t : (List<Map<String, Object>>) start.getOrDefault("trips", List.of())) {
			Object out = t.get("outMinutesAgo");
			addTrip((String) t.get("phone"), (String) t.get("inStationName"), ((Number) t.get("inMinutesAgo")).intValue(),
					(String) t.get("outStationName"), out == null ? -1 : ((Number) out).intValue());
		}
		String u = "system/ibom/";
		post(u + "login", c -> {
			Staff st = staff.get(c.arg("userAccount"));
			if (st == null || !st.password.equals(c.arg("userPwd"))) {
				return OldApi.fail("工号或密码错误");
			}
			signedIn.add(st.userId);
			return OldApi.ok("登录成功", st.userId);
		});
		post(u + "changePassword", c -> {
			Staff st = session(c);
			if (st == null) {
				return OldApi.fail("请先登录");
			}
			st.password = c.arg("newPwd");
			signedIn.remove(st.userId);
			return OldApi.ok("密码修改成功", Map.of());
		});
		post(u + "getTripByPhone", c -> {
			if (session(c) == null) {
				return OldApi.fail("请先登录");
			}
			String from = c.arg("startTime"), to = c.arg("endTime");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> t : trips) {
				String at = LocalDateTime.parse((String) t.get("inTime"), SHOWN).format(ASKED);
				if (t.get("phone").equals(c.arg("phone")) && at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
					out.add(0, trip(t));
				}
			}
			return out.isEmpty() ? OldApi.ok("无数据", List.of()) : OldApi.ok("", out);
		});
		post(u + "createQRCodeRecord", c -> {
			Staff st = session(c);
			if (st == null) {
				return OldApi.fail("请先登录");
			}
			Map<String, Object> open = null;
			for (Map<String, Object> t : trips) {
				if (t.get("phone").equals(c.arg("phone")) && t.get("outTime") == null) {
					open = t;
				}
			}
			if (open == null) {
				return OldApi.fail("没有单独的进站信息，无法生成二维码");
			}
			records.add(new QrRecord(st.userId, c.arg("phone"), (String) trip(open).get("memberMark"),
					Double.parseDouble(c.arg("longitude")), Double.parseDouble(c.arg("latitude"))));
			return OldApi.ok("生成成功", Map.of());
		});
		// Alipay / WeChat sign-in hand no authorisation out here (getCodeInfo's keys are empty), so none verifies
		post("user/memberInfoApp/loginByAlipay", c -> OldApi.fail("支付宝授权无效"));
		post("user/memberInfoApp/loginByWX", c -> OldApi.fail("微信授权无效"));
	}

	private void post(String path, ApiServer.Handler h) {
		server.post(path, false, h);
	}

	/** A staff account with this staff number and password; its userId. */
	public String addStaff(String account, String password) {
		Staff st = new Staff("IB" + account, password);
		staff.put(account, st);
		return st.userId;
	}

	/** A trip through the gates that started minutes ago (outMinutesAgo < 0: not out yet). */
	public void addTrip(String phone, String inStation, int inMinutesAgo, String outStation, int outMinutesAgo) {
		Map<String, Object> t = new LinkedHashMap<>();
		LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
		t.put("phone", phone);
		t.put("inStationName", inStation);
		t.put("inTime", now.minusMinutes(inMinutesAgo).format(SHOWN));
		t.put("outStationName", outMinutesAgo < 0 ? null : outStation);
		t.put("outTime", outMinutesAgo < 0 ? null : now.minusMinutes(outMinutesAgo).format(SHOWN));
		trips.add(t);
	}

	/** The signed-in staff whose userId the call carries, or null. */
	private Staff session(Call c) {
		String id = c.arg("userId");
		if (!signedIn.contains(id)) {
			return null;
		}
		for (Staff st : staff.values()) {
			if (st.userId.equals(id)) {
				return st;
			}
		}
		return null;
	}

	/** A trip as the app reads it (IbomQueryBean): the passenger's account and member mark from the old API's members. */
	private Map<String, Object> trip(Map<String, Object> t) {
		OldApi.Member m = server.old.members.get((String) t.get("phone"));
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("memberAccount", t.get("phone"));
		d.put("memberMark", m == null ? "" : m.memberId);
		d.put("inTime", t.get("inTime"));
		d.put("inStationName", t.get("inStationName"));
		d.put("outTime", t.get("outTime"));
		d.put("outStationName", t.get("outStationName"));
		return d;
	}
}
