// Stand-in: a transit card (ISO 7816 e-purse) for NFC under Robolectric: applications, balance, issuer file, load with MAC1/MAC2/TAC.
package local.host;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class TransitCard {
	private static final String AID = "A000000632010105";
	/** "2PAY.SYS.DDF01", the contactless payment directory that a reader selects first. */
	private static final String PPSE = "325041592E5359532E4444463031";
	/** The card in the phone's field (null: none). */
	static volatile TransitCard inField;

	public final String cardNo;
	private final byte[] loadKey;
	private long balance;
	private int onlineSeq;
	private byte[] session;
	private long pendingAmount;
	private String pendingTerminal;
	private String pendingOld;

	/** cardNo: 19 digits; balance in fen; loadKey: the card's own load key. */
	public TransitCard(String cardNo, long balance, byte[] loadKey) {
		this.cardNo = cardNo;
		this.balance = balance;
		this.loadKey = loadKey.clone();
	}

	public synchronized long balance() {
		return balance;
	}

	/** Holds the card to the phone: the intent the system hands the foreground activity. */
	public Intent tap() {
		inField = this;
		return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag());
	}

	/** Takes the card away from the phone. */
	public static void remove() {
		inField = null;
	}

	private Tag tag() {
		try {
			int isoDep = 3; // TagTechnology.ISO_DEP
			return (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
					.invoke(null, cardNo.substring(11).getBytes(StandardCharsets.US_ASCII), new int[] {isoDep}, new Bundle[] {new Bundle()}, 1L);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Answers one command APDU (hex) with data + status word (hex). */
	public synchronized String process(String apdu) {
		String a = apdu.toUpperCase(Locale.ROOT);
		if (a.startsWith("00A40400")) {
			String name = a.substring(10, 10 + Integer.parseInt(a.substring(8, 10), 16) * 2);
			if (name.equals(PPSE)) {
				// the contactless directory: one entry, naming the transit application
				String entry = "4F08" + AID;
				String dir = "BF0C" + hex1(entry.length() / 2 + 2) + "61" + hex1(entry.length() / 2) + entry;
				String body = "84" + hex1(name.length() / 2) + name + "A5" + hex1(dir.length() / 2) + dir;
				return "6F" + hex1(body.length() / 2) + body + "9000";
			}
			if (!name.equals(AID)) {
				return "6A82";
			}
			String value = "0000000000000000" + "02" + "01" + "0" + cardNo + "20240101" + "20341231" + "0000";
			String a5 = "9F0C1E" + value;
			String body = "8408" + AID + "A5" + hex1(a5.length() / 2) + a5;
			return "6F" + hex1(body.length() / 2) + body + "9000";
		}
		if (a.startsWith("00A40000023F00") || a.startsWith("00A40000023F01")) {
			return "9000";
		}
		if (a.startsWith("805C0002")) {
			return String.format("%08X", balance) + "9000";
		}
		if (a.startsWith("00B085")) {
			return "0000000000000000" + "0201" + "0" + cardNo + "2024010120341231" + "0000" + "9000";
		}
		if (a.startsWith("805000020B")) {
			pendingAmount = Long.parseLong(a.substring(12, 20), 16);
			pendingTerminal = a.substring(20, 32);
			pendingOld = String.format("%08X", balance);
			byte[] random = new byte[4];
			new SecureRandom().nextBytes(random);
			String rnd = hex(random);
			String seq = String.format("%04X", onlineSeq);
			session = hmac(loadKey, unhex(rnd + seq));
			String mac1 = mac(session, pendingOld + a.substring(12, 20) + "02" + pendingTerminal);
			return pendingOld + seq + "01" + "02" + rnd + mac1 + "9000";
		}
		if (a.startsWith("805200000B")) {
			if (session == null) {
				return "6901";
			}
			String amount = String.format("%08X", pendingAmount);
			String when = a.substring(10, 24);
			if (!mac(session, amount + "02" + pendingTerminal + when).equals(a.substring(24, 32))) {
				session = null;
				return "9302";
			}
			balance += pendingAmount;
			onlineSeq++;
			String tac = mac(session, amount + "02" + pendingTerminal + "TAC");
			session = null;
			return tac + "9000";
		}
		return "6D00";
	}

	private static String hex1(int n) {
		return String.format("%02X", n);
	}

	private static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X", x));
		}
		return sb.toString();
	}

	private static byte[] unhex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	private static byte[] hmac(byte[] key, byte[] data) {
		try {
			Mac h = Mac.getInstance("HmacSHA256");
			h.init(new SecretKeySpec(key, "HmacSHA256"));
			return h.doFinal(data);
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String mac(byte[] key, String text) {
		return hex(hmac(key, text.getBytes(StandardCharsets.US_ASCII))).substring(0, 8);
	}
}
