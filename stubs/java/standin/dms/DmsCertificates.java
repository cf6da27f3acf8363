// Stand-in: the DMS's certificate authority. Makes, at run time, a CA (kept in the stand-in's folder
// and taken up again by the next stand-in there), a server certificate for localhost and its
// loopback address, and a device certificate per request; nothing is stored in the repository.
package standin.dms;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public final class DmsCertificates {

    private static final long DAY = 24L * 3600 * 1000;

    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis());
    private final KeyPair caKeys;
    private final X509Certificate caCert;
    private final KeyPair serverKeys;
    private final X509Certificate serverCert;

    /**
     * @param host the loopback address the servers listen on, named in the server certificate
     * @param caFile where the CA is kept: as a DMS's CA outlives its restarts, a JVM that trusted it goes on trusting it
     */
    public DmsCertificates(String host, File caFile) throws Exception {
        char[] password = "dms-stand-in-ca".toCharArray();
        KeyStore caStore = KeyStore.getInstance("JKS");
        if (caFile.isFile()) {
            try (InputStream in = new FileInputStream(caFile)) {
                caStore.load(in, password);
            }
            caCert = (X509Certificate) caStore.getCertificate("ca");
            caKeys = new KeyPair(caCert.getPublicKey(), (PrivateKey) caStore.getKey("ca", password));
        } else {
            caKeys = newKeys();
            caCert = sign(new X500Name("CN=DMS stand-in CA"), caKeys.getPublic(), true, null);
            caStore.load(null, null);
            caStore.setKeyEntry("ca", caKeys.getPrivate(), password, new Certificate[]{caCert});
            save(caStore, caFile, password);
        }
        serverKeys = newKeys();
        serverCert = sign(new X500Name("CN=localhost"), serverKeys.getPublic(), false,
                new GeneralNames(new GeneralName[]{
                        new GeneralName(GeneralName.dNSName, "localhost"),
                        new GeneralName(GeneralName.iPAddress, "127.0.0.1"),
                        new GeneralName(GeneralName.iPAddress, host)}));
    }

    public X509Certificate caCertificate() {
        return caCert;
    }

    /** A new key and a certificate for it whose subject CN is the device id, signed by the CA. */
    public String[] issueDevice(String deviceId) throws Exception {
        KeyPair keys = newKeys();
        X509Certificate cert = sign(new X500Name("CN=" + deviceId), keys.getPublic(), false, null);
        return new String[]{pem(cert), pem(keys.getPrivate())};
    }

    /** The server's key with its chain, and the CA as a trusted entry (it checks client certificates). */
    public KeyStore serverKeyStore(char[] password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        keyStore.load(null, null);
        keyStore.setKeyEntry("server", serverKeys.getPrivate(), password, new Certificate[]{serverCert, caCert});
        keyStore.setCertificateEntry("ca", caCert);
        return keyStore;
    }

    public KeyStore trustStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("dms-ca", caCert);
        return keyStore;
    }

    static void save(KeyStore keyStore, File file, char[] password) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, password);
        }
    }

    static String pem(Object object) throws Exception {
        StringWriter writer = new StringWriter();
        try (JcaPEMWriter pemWriter = new JcaPEMWriter(writer)) {
            pemWriter.writeObject(object);
        }
        return writer.toString();
    }

    private static KeyPair newKeys() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private X509Certificate sign(X500Name subject, PublicKey key, boolean ca, GeneralNames altNames) throws Exception {
        long now = System.currentTimeMillis();
        X500Name issuer = ca ? subject : new X500Name(caCert.getSubjectX500Principal().getName());
        PrivateKey signer = caKeys.getPrivate();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer,
                BigInteger.valueOf(serial.incrementAndGet()), new Date(now - DAY), new Date(now + 30 * DAY), subject, key);
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        if (ca) {
            builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        } else {
            builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
            builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(
                    altNames != null ? KeyPurposeId.id_kp_serverAuth : KeyPurposeId.id_kp_clientAuth));
        }
        if (altNames != null) {
            builder.addExtension(Extension.subjectAlternativeName, false, altNames);
        }
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer)));
    }
}
