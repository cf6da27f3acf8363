package com.quanetia.edk.dms.service.utils;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;

/**
 * Reads a PEM private key: PKCS#1 ("BEGIN RSA PRIVATE KEY"), SEC1 ("BEGIN EC PRIVATE KEY") or
 * PKCS#8 ("BEGIN PRIVATE KEY").
 */
public class PrivateKeyReader {

    /**
     * @param algorithm unused: the PEM names its key type
     */
    public static PrivateKey getPrivateKey(InputStream stream, String algorithm) throws IOException, GeneralSecurityException {
        try (PEMParser parser = new PEMParser(new InputStreamReader(stream, StandardCharsets.US_ASCII))) {
            Object object = parser.readObject();
            JcaPEMKeyConverter converter = new JcaPEMKeyConverter();
            if (object instanceof PEMKeyPair) {
                return converter.getPrivateKey(((PEMKeyPair) object).getPrivateKeyInfo());
            }
            if (object instanceof PrivateKeyInfo) {
                return converter.getPrivateKey((PrivateKeyInfo) object);
            }
            throw new GeneralSecurityException("No private key in PEM");
        }
    }
}
