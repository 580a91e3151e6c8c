package imageutil;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaEncryptor {
	
	/**
	 * strPublicKey is Base64 of an X.509-encoded RSA key. PKCS#1 padding limits input to the key's
	 * byte length minus 11, which is 245 UTF-8 bytes for 2048 bits. Longer input throws.
	 */
	public static String encryptRsa(final String strValue,final String strPublicKey) throws Exception {
		
		byte[] keyBytes = Base64.decode(strPublicKey, Base64.DEFAULT);
		
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		
		RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
		
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		
		byte[] bValues = cipher.doFinal(strValue.getBytes("UTF-8"));
		
		String rtnStr = Base64.encodeToString(bValues, Base64.DEFAULT);
		
		return rtnStr;
	}
}
