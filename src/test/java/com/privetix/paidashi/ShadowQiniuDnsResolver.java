package com.privetix.paidashi;

import com.qiniu.android.dns.Domain;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import com.qiniu.android.dns.local.Resolver;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The qiniu SDK's own DNS client (happy-dns) asks a public DNS server over UDP, which no SOCKS setting reaches and no
 * test may contact; in tests it finds no server, as offline, so the SDK takes its built-in host table for the upload
 * hosts and connects through the SOCKS setting (README, stand-in server). Registered in robolectric.properties.
 */
@Implements(Resolver.class)
public class ShadowQiniuDnsResolver {
    @Implementation
    protected Record[] resolve(Domain domain, NetworkInfo info) throws IOException {
        throw new IOException("no DNS server in tests: " + domain.domain);
    }
}
