// Stand-in: the older version's bank-card binding (UnionPay's online open-card page and its return to the app's dist/wait.html), part of local.server.ApiServer.
package local.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import local.server.ApiServer.Call;
import local.server.ApiServer.Page;

public final class OldCardsApi {

	/** A binding bindCard started: the member's mobile and the card it adds once its page is confirmed. */
	private record Pending(String mobile, Map<String, Object> card) {
	}

	/** orderId -> binding waiting for the holder's confirmation */
	private final Map<String, Pending> pending = new ConcurrentHashMap<>();

	OldCardsApi(ApiServer s) {
		// the open-card page: the holder confirms it, and it posts the order back to the app's return page
		s.post("ticket/bankCardApp/bindCard", false, c -> {
			OldApi.Member m = s.old.session(c);
			String accNo = c.arg("accNo").replace(" ", "");
			if (m == null) {
				return OldApi.fail("请先登录");
			}
			if (c.arg("userNm").isBlank()) {
				return OldApi.fail("持卡人姓名不能为空");
			}
			if (c.arg("bankName").isBlank() || !accNo.matches("\\d{16,19}")) {
				return OldApi.fail("银行卡信息不正确");
			}
			if (!"01".equals(c.arg("certifTp")) || !c.arg("certifId").matches("\\d{17}[\\dXx]") || !c.arg("phoneNo").matches("1\\d{10}")) {
				return OldApi.fail("身份信息不正确");
			}
			if (s.ride.cards(m.mobile).stream().anyMatch(card -> accNo.equals(card.get("payCardNum")))) {
				return OldApi.fail("该银行卡已绑定");
			}
			String order = UUID.randomUUID().toString().replace("-", "");
			Map<String, Object> card = new ConcurrentHashMap<>();
			card.put("bankCardId", "BC" + order.substring(0, 8));
			card.put("bankName", c.arg("bankName"));
			card.put("bankImg", "");
			card.put("backgroundImg", "");
			// 16 digits: a credit card, 19: a debit card
			card.put("payCardType", accNo.length() == 16 ? "02" : "01");
			card.put("payCardNum", accNo);
			card.put("status", "001");
			pending.put(order, new Pending(m.mobile, card));
			String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>银联在线支付</title></head><body>"
					+ "<h3>开通银联在线支付</h3><p>" + esc(c.arg("bankName")) + " **** " + accNo.substring(accNo.length() - 4) + "</p>"
					+ "<p>持卡人：" + esc(c.arg("userNm")) + "</p>"
					+ "<form method=\"post\" action=\"" + s.baseUrl() + "dist/wait.html\">"
					+ "<input type=\"hidden\" name=\"orderId\" value=\"" + order + "\"><button type=\"submit\">确认开通</button></form></body></html>";
			return OldApi.ok("", Map.of("html", html));
		});
		// the app's return page: the confirmed order's card is bound (the member's first card becomes the default)
		s.post("dist/wait.html", false, c -> {
			Pending p = pending.remove(form(c).getOrDefault("orderId", ""));
			if (p == null) {
				return new Page(page("开通失败，请重新绑定"));
			}
			List<Map<String, Object>> cards = s.ride.cards(p.mobile);
			p.card.put("isDefault", cards.isEmpty() ? "1" : "0");
			cards.add(p.card);
			return new Page(page("银行卡已绑定，正在返回…"));
		});
	}

	private static Map<String, String> form(Call c) {
		Map<String, String> out = new ConcurrentHashMap<>();
		for (String kv : new String(c.raw, StandardCharsets.UTF_8).split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				out.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return out;
	}

	private static String page(String text) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>绑卡</title></head><body><p>" + text + "</p></body></html>";
	}

	private static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
