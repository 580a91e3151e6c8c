/*
 * Defines a store that returns items chosen by options and a request filter, and builds a response
 * from a request and a context. DefaultImpls.getItems$default puts in Options.DEFAULT and
 * ItemScope's DEFAULT_FILTER for omitted arguments and then calls getItems, so a mask of 3
 * replaces both arguments.
 */
package app.mask;

import model.Request2;
import item.Item;
import item.Response2;
import context.Context2;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface Repository {
	final class DefaultImpls {
		// bit 1 of mask selects the default options, bit 2 the default filter
		public static Collection<Item> getItems$default(Repository repository, Options options, Function1 filter, int mask, Object unused) {
			if ((mask & 1) != 0) {
				options = Options.DEFAULT;
			}
			if ((mask & 2) != 0) {
				filter = ItemScope.Companion.DEFAULT_FILTER;
			}
			return repository.getItems(options, filter);
		}
	}

	@NotNull
	Collection<Item> getItems(@NotNull Options options, @NotNull Function1<? super Request2, Boolean> filter);

	Response2 create(@NotNull Request2 request, @NotNull Context2 ctx);
}
