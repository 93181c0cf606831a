// Stand-in for Bukkit's command sender, with Spigot's chat components.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

public interface CommandSender {
	void sendMessage(String sMessage);

	default Spigot spigot() { return new Spigot(this); }

	/** Shows a component as text, with its click command in brackets. */
	class Spigot {
		private final CommandSender sender;

		Spigot(CommandSender sender) { this.sender = sender; }

		public void sendMessage(BaseComponent component) {
			ClickEvent clickEvent = component.getClickEvent();
			sender.sendMessage(component.toLegacyText() + (clickEvent == null ? "" : " [" + clickEvent.getValue() + "]"));
		}
	}
}
