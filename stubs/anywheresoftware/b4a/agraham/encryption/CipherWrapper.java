// Stand-in for the encryption library: only the message digest that the project calls.
package anywheresoftware.b4a.agraham.encryption;

public class CipherWrapper {
	public static class MessageDigestWrapper {
		public byte[] GetMessageDigest(byte[] data, String algorithm) throws java.security.NoSuchAlgorithmException {
			return java.security.MessageDigest.getInstance(algorithm).digest(data);
		}
	}
}
