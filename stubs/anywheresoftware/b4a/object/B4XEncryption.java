// Stand-in for the encryption library, which the project uses only to hide its own files. It
// refuses: there is no working decoder here, and nothing in the program calls these.
package anywheresoftware.b4a.object;

public class B4XEncryption {
	public byte[] Decrypt(byte[] data, String password) {
		throw new UnsupportedOperationException("decryption is not available");
	}

	public byte[] Encrypt(String text) {
		throw new UnsupportedOperationException("encryption is not available");
	}
}
