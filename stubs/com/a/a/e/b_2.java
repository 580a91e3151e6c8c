/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): the holder of its cache.
 */
package com.a.a.e;

public final class b_2 {
    public static final class a_2 {
        private static com.a.a.e.a_2 cache;

        public static synchronized com.a.a.e.a_2 a() {
            // One cache per Application context.
            if (cache == null || cache.context != com.a.a.a_2.a().b) {
                if (cache != null) {
                    cache.close();
                }
                cache = new com.a.a.e.a_2(com.a.a.a_2.a().b);
            }
            return cache;
        }
    }
}
