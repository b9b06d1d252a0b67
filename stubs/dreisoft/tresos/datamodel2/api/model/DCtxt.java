/*
 * Stand-in for the host tool's ECU configuration context: one node of the configuration tree of a
 * project (a container, a list, a choice container, a parameter or a reference), with the
 * var/ref/ctr/chc/xpath views the callers read it through. A reference holds the path text of its
 * target (e.g. "/CanIf/CanIf/CanIfInitCfg/Cfg0"); getRef resolves it in the project's data model.
 */
package dreisoft.tresos.datamodel2.api.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DCtxt {

	private enum Kind {
		CONTAINER, LIST, CHOICE, PARAMETER, REFERENCE
	}

	private static final Pattern MODCONF = Pattern.compile("as:modconf\\('([^']*)'\\)\\[(\\d+)\\]");

	public final XPath xpath = new XPath();
	public final Var var = new Var();
	public final Ref ref = new Ref();
	public final Ctr ctr = new Ctr();
	public final Chc chc = new Chc();

	private final DataModel model;
	private final DCtxt parent;
	private final String name;
	private final Kind kind;
	/** Parameter value, or target path of a reference; "" when set empty. */
	private String value;
	/** Chosen branch of a choice container. */
	private String selection;
	private final Map<String, DCtxt> children = new LinkedHashMap<>();

	/** A context on the data model itself, for its xpath. */
	public DCtxt(DataModel model) {
		this(model, null, null, Kind.CONTAINER);
	}

	private DCtxt(DataModel model, DCtxt parent, String name, Kind kind) {
		this.model = model;
		this.parent = parent;
		this.name = name;
		this.kind = kind;
	}

	/** The root container of a module configuration named after its module. */
	static DCtxt newConfiguration(DataModel model, String module) {
		return new DCtxt(model, null, module, Kind.CONTAINER);
	}

	// ---- building a configuration ----

	/** Adds (or replaces) the sub-container name and returns it. */
	public DCtxt add(String name) {
		return addChild(name, Kind.CONTAINER);
	}

	/** Adds (or replaces) the list name and returns it; its entries are added with add(entryName). */
	public DCtxt addList(String name) {
		return addChild(name, Kind.LIST);
	}

	/** Adds the choice container name with branch chosen, and returns the branch container. */
	public DCtxt choose(String name, String branch) {
		DCtxt choice = addChild(name, Kind.CHOICE);
		choice.selection = branch;
		return choice.addChild(branch, Kind.CONTAINER);
	}

	/** Sets the parameter param to value ("" for empty); a null value removes the parameter. */
	public DCtxt set(String param, String value) {
		if (value == null) {
			children.remove(param);
		} else {
			addChild(param, Kind.PARAMETER).value = value;
		}
		return this;
	}

	/** Sets the reference param to the path of its target. */
	public DCtxt setRef(String param, String targetPath) {
		addChild(param, Kind.REFERENCE).value = targetPath;
		return this;
	}

	private DCtxt addChild(String childName, Kind childKind) {
		DCtxt child = new DCtxt(model, this, childName, childKind);
		children.put(childName, child);
		return child;
	}

	// ---- reading the tree ----

	/** The child named name, or null. */
	public DCtxt get(String name) {
		return children.get(name);
	}

	/** The index-th child, counted from 1; null outside 1..getSize(). */
	public DCtxt get(int index) {
		if (index < 1 || index > children.size()) {
			return null;
		}
		return getChildren().get(index - 1);
	}

	public DCtxt get() {
		return this;
	}

	/** The children in the order they were added; never null. */
	public List<DCtxt> getChildren() {
		return new ArrayList<>(children.values());
	}

	/** The entries of the child list name, or null when there is no such child. */
	public List<DCtxt> getChildren(String name) {
		DCtxt child = get(name);
		return child == null ? null : child.getChildren();
	}

	public int getSize() {
		return children.size();
	}

	public boolean isExisting(String name) {
		return children.containsKey(name);
	}

	/** A context handed out by the tree always stands for an existing node. */
	public boolean isExisting() {
		return true;
	}

	public boolean isValid() {
		return true;
	}

	public String getName() {
		return name;
	}

	public DCtxt getParent() {
		return parent;
	}

	/** "/Module/Module/Container/..."; "" for the data model context. */
	public String getPath() {
		if (name == null) {
			return "";
		}
		if (parent == null) {
			return "/" + name + "/" + name;
		}
		return parent.getPath() + "/" + name;
	}

	/** The node at path within this node's subtree, or null. */
	DCtxt find(String path) {
		String own = getPath();
		if (path.equals(own)) {
			return this;
		}
		if (!path.startsWith(own + "/")) {
			return null;
		}
		DCtxt node = this;
		for (String segment : path.substring(own.length() + 1).split("/")) {
			node = node.get(segment);
			if (node == null) {
				return null;
			}
		}
		return node;
	}

	private static long toLong(String text) {
		return text == null || text.trim().isEmpty() ? 0L : Long.decode(text.trim());
	}

	/** Parameter values. */
	public class Var {
		/** The value of parameter name: null if absent, "" if empty; the target path of a reference. */
		public String getValue(String name) {
			DCtxt child = DCtxt.this.get(name);
			return child == null ? null : child.value;
		}

		public String getValue() {
			return value;
		}

		/** false when absent. */
		public boolean getBool(String name) {
			return Boolean.parseBoolean(getValue(name));
		}

		public boolean getBool() {
			return Boolean.parseBoolean(value);
		}

		/** 0 when absent or empty; decimal or 0x hexadecimal text. */
		public long getInt(String name) {
			return toLong(getValue(name));
		}

		public long getInt() {
			return toLong(value);
		}

		public DCtxt get(String name) {
			return DCtxt.this.get(name);
		}

		public boolean isExisting(String name) {
			return DCtxt.this.isExisting(name);
		}

		/** An optional parameter is present only when it is enabled. */
		public boolean isEnabled(String name) {
			return DCtxt.this.isExisting(name);
		}
	}

	/** References. */
	public class Ref {
		/** The target of reference name, or null when it is absent, empty or points nowhere. */
		public DCtxt getRef(String name) {
			String path = var.getValue(name);
			return path == null || path.isEmpty() ? null : model.resolve(path);
		}

		public DCtxt get(String name) {
			return DCtxt.this.get(name);
		}

		/** The target path text of this reference. */
		public String getValue() {
			return value;
		}

		public String getValue(String name) {
			return var.getValue(name);
		}

		public boolean isExisting(String name) {
			return DCtxt.this.isExisting(name);
		}

		public boolean isValidRef(String name) {
			return getRef(name) != null;
		}
	}

	/** Containers. */
	public class Ctr {
		/** The sub-container name; for a choice container, its chosen branch. */
		public DCtxt get(String name) {
			DCtxt child = DCtxt.this.get(name);
			if (child != null && child.kind == Kind.CHOICE) {
				return child.get(child.selection);
			}
			return child;
		}

		public String getName() {
			return name;
		}

		public boolean isExisting(String name) {
			return DCtxt.this.isExisting(name);
		}

		public boolean isLst() {
			return kind == Kind.LIST;
		}
	}

	/** Choice containers. */
	public class Chc {
		/** The name of the chosen branch of the choice container name, or null. */
		public String getSelection(String name) {
			DCtxt child = DCtxt.this.get(name);
			return child == null ? null : child.selection;
		}
	}

	/** Queries on the data model. */
	public class XPath {
		/** Supports "as:modconf('Module')[n]": the n-th configuration of that module, or null. */
		public DCtxt get(String expression) {
			Matcher matcher = MODCONF.matcher(expression);
			if (!matcher.matches()) {
				throw new IllegalArgumentException("Unsupported expression: " + expression);
			}
			return model.getModuleConfiguration(matcher.group(1), Integer.parseInt(matcher.group(2)));
		}
	}
}
