package imageutil;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaEncryptor {
	
	/**
	 * publicKeyBase64 is Base64 of an X.509-encoded RSA key. PKCS#1 padding limits input to the key's
	 * byte length minus 11, which is 245 UTF-8 bytes for 2048 bits. Longer input throws.
	 */
	public static String encryptRsa(final String value,final String publicKeyBase64) throws Exception {
		
		byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
		
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		
		RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
		
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		
		byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
		
		return Base64.encodeToString(encrypted, Base64.DEFAULT);
	}
}
