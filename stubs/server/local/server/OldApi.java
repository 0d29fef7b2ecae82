// Stand-in: the older version's API (form field jsonStr, header api-version, string code "0000"): members and sign-in, tickets, rides, invoices and titles, points, notices, comments, mementos; part of local.server.ApiServer.
package local.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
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

	/** One member's records; the lists start as copies of the "old2" starting data. */
	static final class Book {
		final List<Map<String, Object>> tickets, rides, points, notices, titles = new ArrayList<>(), invoices = new ArrayList<>(),
				comments = new ArrayList<>(), bookings = new ArrayList<>();

		Book(Map<String, Object> start) {
			tickets = copy(start.get("tickets"));
			rides = copy(start.get("rides"));
			// the starting rides are dated "dd HH:mm" in the current month; the app reads yyyyMMddHHmmss
			String month = java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
			for (Map<String, Object> r : rides) {
				r.put("createTime", month + r.get("createTime").toString().replaceAll("\\D", "") + "00");
			}
			points = copy(start.get("points"));
			notices = copy(start.get("notices"));
		}
	}

	private final ApiServer server;
	private final SecureRandom random = new SecureRandom();
	/** mobile -> member */
	final Map<String, Member> members = new ConcurrentHashMap<>();
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, String> sent = new ConcurrentHashMap<>();
	private final Map<String, Object> start;
	/** memberId -> records */
	private final Map<String, Book> books = new ConcurrentHashMap<>();
	private int next = 1;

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
		start = (Map<String, Object>) s.data.getOrDefault("old2", Map.of());
		post("ticket/metroCodeApp/myTickets", c -> page(c, filter(book(c).tickets, "orderStatus", c.arg("orderStatus"))));
		post("ticket/carRecords/getCarRecords", c -> {
			// month: yyyyMM
			String m = c.arg("month").length() == 6 ? c.arg("month") : "";
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : filter(book(c).rides, "status", c.arg("status"))) {
				if (r.get("createTime").toString().startsWith(m)) {
					out.add(r);
				}
			}
			return page(c, out);
		});
		// the mine tab's rides and kilometres (finished rides, status "003")
		post("ticket/carRecords/getRideCountsAndDistance", c -> {
			List<Map<String, Object>> done = filter(book(c).rides, "status", "003");
			double km = 0;
			for (Map<String, Object> r : done) {
				km += Double.parseDouble(r.get("travelDistance").toString());
			}
			return ok("", Map.of("count", String.valueOf(done.size()), "distance", String.format(java.util.Locale.ROOT, "%.1f", km)));
		});
		// a ride's detail: times from its end (createTime) and length; a paid ride shows the card it was charged to
		post("ticket/carRecords/getCarRecordDetail", c -> {
			Map<String, Object> r = find(book(c).rides, "tripNo", c.arg("tripNo"));
			if (r == null) {
				return fail("行程不存在");
			}
			java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
			java.time.LocalDateTime out = java.time.LocalDateTime.parse(r.get("createTime").toString(), f);
			Map<String, Object> d = new LinkedHashMap<>(r);
			d.put("outboundTime", out.format(f));
			d.put("inboundTime", out.minusMinutes(((Number) r.get("minutes")).longValue()).format(f));
			d.put("orderType", "001");
			for (Map<String, Object> card : server.ride.cards(server.old.session(c).mobile)) {
				if ("003".equals(r.get("status")) && "1".equals(card.get("isDefault"))) {
					r.putIfAbsent("accNo", card.get("payCardNum"));
					r.putIfAbsent("bankName", card.get("bankName"));
				}
			}
			d.put("accNo", r.getOrDefault("accNo", ""));
			d.put("bankName", r.getOrDefault("bankName", ""));
			return ok("", d);
		});
		post("user/integralRecord/getMemberRecode", c -> {
			int sum = 0;
			for (Map<String, Object> p : book(c).points) {
				sum += ("00A".equals(p.get("integralType")) ? 1 : -1) * Integer.parseInt(p.get("integralNum").toString());
			}
			return ok("", Map.of("num", String.valueOf(sum)));
		});
		post("user/integralRecord/getRecodeList", c -> page(c, book(c).points));
		// notices are handed out once: the app keeps them on the device
		post("ticket/memberNotice/findAllNotice", c -> {
			Book b = book(c);
			List<Map<String, Object>> out = new ArrayList<>(b.notices);
			b.notices.clear();
			return ok("", out);
		});
		post("user-service/memberComment/saveComment", c -> {
			if (c.arg("commentContent").isBlank()) {
				return fail("留言内容不能为空");
			}
			book(c).comments.add(Map.of("commentContent", c.arg("commentContent")));
			return ok("留言成功", Map.of());
		});
		post("ticket/invoiceApp/findInvoiceHeadList", c -> {
			List<Map<String, Object>> t = book(c).titles;
			return t.isEmpty() ? ok("", Map.of()) : page(c, t);
		});
		post("ticket/invoiceApp/generateInvoices", c -> {
			if (c.arg("headerName").isBlank()) {
				return fail("发票抬头名称不能为空");
			}
			if ("001".equals(c.arg("isEnterPrise")) && c.arg("taxId").isBlank()) {
				return fail("税号不能为空");
			}
			Book b = book(c);
			Map<String, Object> t = find(b.titles, "invoiceHeaderId", c.arg("invoiceHeaderId"));
			if (t == null) {
				t = new LinkedHashMap<>();
				t.put("invoiceHeaderId", "H" + next++);
				b.titles.add(t);
			}
			t.put("headerName", c.arg("headerName"));
			t.put("isEnterprise", c.arg("isEnterPrise"));
			for (String k : new String[] {"taxId", "address", "tel", "bank", "bankAccount"}) {
				t.put(k, c.arg(k));
			}
			return ok("保存成功", Map.of());
		});
		post("ticket/invoiceApp/getInvoiceHeadDetail", c -> {
			Map<String, Object> t = find(book(c).titles, "invoiceHeaderId", c.arg("invoiceHeaderId"));
			return t == null ? fail("发票抬头不存在") : ok("", t);
		});
		post("ticket/invoiceApp/deleteInvoiceHead", c -> book(c).titles.remove(find(book(c).titles, "invoiceHeaderId", c.arg("invoiceHeaderId")))
				? ok("删除成功", Map.of()) : fail("发票抬头不存在"));
		post("ticket/invoiceApp/createInvoice", c -> {
			Book b = book(c);
			Map<String, Object> t = find(b.titles, "invoiceHeaderId", c.arg("invoiceHeaderId"));
			if (t == null) {
				return fail("请选择发票抬头");
			}
			if (c.arg("carRecordIds").isBlank()) {
				return fail("请选择行程");
			}
			for (String id : c.arg("carRecordIds").split(",")) {
				Map<String, Object> r = find(b.rides, "carRecordsId", id);
				if (r != null) {
					r.put("isInvoice", "001");
				}
			}
			Map<String, Object> inv = new LinkedHashMap<>();
			String id = "I" + next++;
			inv.put("invoiceId", id);
			// issued now (the date in ms), with its number and its page, the PDF (the app puts "http://" before it)
			inv.put("billingDate", String.valueOf(System.currentTimeMillis()));
			inv.put("invoiceNum", String.format("%08d", next));
			server.files.put("invoice-" + id + ".pdf", pdf("Invoice " + id));
			inv.put("invoiceDetailPath", server.baseUrl().substring("http://".length()) + "files/invoice-" + id + ".pdf");
			// "2": issued (the app reads 2 issued, 20 in progress, else failed)
			inv.put("status", "2");
			inv.put("seller", start.getOrDefault("seller", ""));
			inv.put("purchaser", t.get("headerName"));
			inv.put("purchaserType", t.get("isEnterprise"));
			inv.put("taxpayerIdentificationNumber", t.get("taxId"));
			inv.put("totalAmount", c.arg("totalAmount"));
			inv.put("email", c.arg("email"));
			b.invoices.add(0, inv);
			return ok("开票申请已提交", Map.of());
		});
		post("ticket/invoiceApp/findInvoiceList", c -> page(c, book(c).invoices));
		post("ticket/invoiceApp/getInvoiceDetail", c -> {
			Map<String, Object> i = find(book(c).invoices, "invoiceId", c.arg("invoiceId"));
			return i == null ? fail("发票不存在") : ok("", i);
		});
		post("ticket/invoiceApp/sendMailbox", c -> find(book(c).invoices, "invoiceId", c.arg("invoiceId")) == null
				? fail("发票不存在") : ok("已发送到 " + c.arg("email"), Map.of()));
		// the PDF of an invoice (made when it was issued), served under /files/
		post("ticket/invoiceApp/previewInvoice", c -> {
			String id = c.arg("invoiceId");
			if (find(book(c).invoices, "invoiceId", id) == null) {
				return fail("发票不存在");
			}
			return ok("", Map.of("path", "http://203.0.113.1/files/invoice-" + id + ".pdf"));
		});
		// line 1 and its stations (the station picker's refresh)
		post("user-service/station/getLineStation", c -> ok("", Map.of("subwayLine_1", start.get("line"))));
		// the station nearest to where the rider stands
		post("ticket/fareRulesApp/getMyStation", c -> {
			double lat = Double.parseDouble(c.arg("latitude")), lng = Double.parseDouble(c.arg("longitude"));
			Map<String, Object> near = null;
			double best = Double.MAX_VALUE;
			for (Map<String, Object> st : stations()) {
				double d = Math.hypot(((Number) st.get("latitude")).doubleValue() - lat, ((Number) st.get("longitude")).doubleValue() - lng);
				if (d < best) {
					best = d;
					near = st;
				}
			}
			return ok("", Map.of("stationName", near.get("stationName"), "stationId", near.get("stationId")));
		});
		// a single-journey order: the fare (whole yuan) by the stops between the stations, after the fare table
		post("ticket/fareRulesApp/generatingOrder", c -> {
			book(c);
			List<Map<String, Object>> all = stations();
			Map<String, Object> from = find(all, "stationId", c.arg("startId")), to = find(all, "stationId", c.arg("endId"));
			if (from == null || to == null || from == to) {
				return fail("请选择不同的起点和终点");
			}
			int stops = Math.abs(all.indexOf(from) - all.indexOf(to));
			int cents = 0;
			for (Map<String, Object> f : (List<Map<String, Object>>) ((Map<String, Object>) server.data.get("stations")).get("fares")) {
				if (cents == 0 && stops <= ((Number) f.get("stops")).intValue()) {
					cents = ((Number) f.get("price")).intValue();
				}
			}
			return ok("", Map.of("startStationName", from.get("stationName"), "endStationName", to.get("stationName"),
					"orderNum", "D" + System.currentTimeMillis() + (next++), "price", String.valueOf(cents / 100)));
		});
		post("user-service/memento/findMemento", c -> page(c, copy(start.get("mementos"))));
		// bookings of mementos: one ticket a booking, while the memento's stock (mementoNum) lasts
		String bt = "user-service/bookingTicket/";
		post(bt + "saveBookingTicket", c -> {
			Book b = book(c);
			Map<String, Object> m = find(copy(start.get("mementos")), "mementoId", c.arg("mementoId"));
			if (m == null || !"001".equals(m.get("status"))) {
				return fail("该纪念品不可预约");
			}
			if (c.arg("bookingName").isBlank() || !c.arg("identityCard").matches("\\d{17}[\\dXx]") || !c.arg("bookingTel").matches("1\\d{10}")
					|| c.arg("takeMementoStation").isBlank()) {
				return fail("预约信息不完整");
			}
			long taken = books.values().stream().flatMap(x -> x.bookings.stream()).filter(t -> m.get("mementoId").equals(t.get("mementoId"))).count();
			if (taken >= ((Number) m.get("mementoNum")).longValue()) {
				return fail("已约满");
			}
			m.put("bookingTicketId", "BK" + next++);
			for (String k : new String[] {"bookingName", "identityCard", "bookingTel", "takeMementoStation"}) {
				m.put(k, c.arg(k));
			}
			m.put("bookingNum", 1);
			m.put("aleradyBookingNum", taken + 1);
			m.put("bookingTime", java.time.LocalDate.now().toString());
			b.bookings.add(0, m);
			return ok("预约成功", Map.of());
		});
		post(bt + "ticketList", c -> page(c, book(c).bookings));
		post(bt + "getTicketDetail", c -> {
			Map<String, Object> t = find(book(c).bookings, "bookingTicketId", c.arg("bookingTicketId"));
			return t == null ? fail("预约不存在") : ok("", t);
		});
		// ticketIds: comma separated; all must be the member's own
		post(bt + "cancleTicket", c -> {
			Book b = book(c);
			List<Map<String, Object>> gone = new ArrayList<>();
			for (String id : c.arg("ticketIds").split(",")) {
				Map<String, Object> t = find(b.bookings, "bookingTicketId", id);
				if (t == null) {
					return fail("预约不存在");
				}
				gone.add(t);
			}
			b.bookings.removeAll(gone);
			return ok("取消成功", Map.of());
		});
		// the news list answers the page's items alone; its pictures are this server's files
		post("cms/contentApp/indexList", c -> {
			String files = server.gson.toJson(slice(c, copy(start.get("news")))).replace("\"files/", "\"" + server.baseUrl() + "files/");
			return ok("", server.gson.fromJson(files, List.class));
		});
		post("cms/contentApp/useHelp", c -> ok("", copy(start.get("help"))));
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


	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> stations() {
		return (List<Map<String, Object>>) ((Map<String, Object>) start.get("line")).get("stations");
	}

	/** The signed-in member's records (the session of accountToken), or the error answer's refusal. */
	private Book book(Call c) {
		Member m = session(c);
		if (m == null) {
			throw new ApiServer.ApiError(401, "请先登录");
		}
		return books.computeIfAbsent(m.memberId, k -> new Book(start));
	}

	/** A number argument (pageNum, pageSize), at least 1; none or 0 (a first page before the answer told the size): orElse. */
	private static int arg(Call c, String name, String orElse) {
		return Math.max(1, (int) Double.parseDouble(c.arg(name).matches("0?") ? orElse : c.arg(name)));
	}

	/** The items of page pageNum (pageSize each); a page past the end is empty. */
	private static List<Map<String, Object>> slice(Call c, List<Map<String, Object>> all) {
		int size = arg(c, "pageSize", "10");
		int from = Math.min(all.size(), (arg(c, "pageNum", "1") - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static Raw page(Call c, List<Map<String, Object>> all) {
		int size = arg(c, "pageSize", "10");
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("pageNum", arg(c, "pageNum", "1"));
		d.put("pageSize", size);
		d.put("total", all.size());
		d.put("pages", (all.size() + size - 1) / size);
		d.put("list", slice(c, all));
		return ok("", d);
	}

	private static List<Map<String, Object>> filter(List<Map<String, Object>> all, String key, String value) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : all) {
			if (value.isEmpty() || value.equals(m.get(key))) {
				out.add(m);
			}
		}
		return out;
	}

	private static Map<String, Object> find(List<Map<String, Object>> all, String key, String value) {
		for (Map<String, Object> m : all) {
			if (value != null && value.equals(m.get(key))) {
				return m;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> copy(Object list) {
		List<Map<String, Object>> out = new ArrayList<>();
		if (list instanceof List<?> l) {
			for (Object o : l) {
				out.add(new LinkedHashMap<>((Map<String, Object>) o));
			}
		}
		return out;
	}

	/** A one-page PDF with one line of text. */
	static byte[] pdf(String text) {
		String stream = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
		String[] objs = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		StringBuilder b = new StringBuilder("%PDF-1.4\n");
		int[] at = new int[objs.length];
		for (int i = 0; i < objs.length; i++) {
			at[i] = b.length();
			b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
		}
		int xref = b.length();
		b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
		for (int a : at) {
			b.append(String.format("%010d 00000 n \n", a));
		}
		b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return b.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
