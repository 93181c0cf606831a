/*
 * Builds and prints a clickable, paged help listing for the plugin in chat. The constructor uses
 * the sender's rank to decide which entries to add. It stores each entry's title and its chat
 * component at the same index of two parallel lists. renderHelp then shows either one page of
 * components with previous and next links, or, after searchByType, every entry whose title
 * contains the search text. Clicking an entry only puts its command in the chat box, while page
 * links run the help command with the new page number.
 */
package com.torvolix.vault;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class HelperInChat {

	private String sType = "";
	private int iPage = 1;
	/**
	 * Entries per page; with the three entries added here, ceil(3 / 8) gives a single page.
	 */
	private int iMaxPerPage = 8;

	private String sPluginNameChat;
	private String sObjectColor = "§5";
	private String sCorrectColor = "§2";
	private List<String> a_sComponentTitle;
	private List<TextComponent> a_textComponent;

	public HelperInChat(int iPage,String sPluginNameChat,CommandSender sender) {
		this.iPage = iPage;
		this.sPluginNameChat = sPluginNameChat;
		a_sComponentTitle = new ArrayList<String>();
		a_textComponent = new ArrayList<TextComponent>();
		getHelpByPermission(sender);
	}

	public void searchByType(String sType) {
		this.sType = sType;
	}

	public List<String> getComponentTitle()
	{
		return a_sComponentTitle;
	}

	private TextComponent getTextComponentSuggestCommandHelp(String sMessage, String sMessageSuggest, String sOverText) {
		TextComponent textComponent = new TextComponent(sMessage);
		textComponent.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, sMessageSuggest));
		textComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Content[]{new Text(sOverText)}));
		return textComponent;
	}

	/**
	 * Only a console sender passes the "console" check; any other non-player sender gets false for
	 * every type.
	 */
	private boolean havePermission(CommandSender sender, String sType) {
		if (sender instanceof Player) {
			return havePermission((Player)sender, sType);
		} else {
			if (sender instanceof ConsoleCommandSender)
			{
				if (sType.equalsIgnoreCase("console"))
					return true;
				else
					return false;
			}
			else
				return false;
		}
	}

	/**
	 * Ranks nest: op or the admin node implies mod, and "normal" is granted to every player. An
	 * unknown type, such as "console" checked for a player, logs a warning and returns false.
	 */
	private boolean havePermission(Player player, String sType) {
		boolean bAdmin = player.isOp() || player.hasPermission("emerald2money.admin");
		boolean bMod = bAdmin || player.hasPermission("emerald2money.mod");

		switch (sType) {
			case "normal":
				return true;
			case "mod":
				return bMod;
			case "admin":
				return bAdmin;
			default:
				Emerald2Money.LOG.warning(sType+" is not define in permission");
		}
		return false;

	}

	private TextComponent getTextComponentCommandHelp(String sMessage, String sCommand, String sOverText) {
		TextComponent textComponent = new TextComponent(sMessage);
		textComponent.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, sCommand));
		textComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Content[]{new Text(sOverText)}));
		return textComponent;
	}

	private void getHelpByPermission(CommandSender sender) {
		boolean isConsole = havePermission(sender, "console");
		if ( !isConsole && havePermission(sender, "admin")) {
			//TODO: admin part here
		}

		if ( !isConsole && havePermission(sender, "mod")) {
			//TODO: mod part here
		}

		// Console and players alike get the help, sell and buy entries. Title order must match
		// component order, because searches pick the component by the title's index.
		if ( isConsole || havePermission(sender, "normal")) {
			a_sComponentTitle.add("help");
			a_textComponent.add(getTextComponentSuggestCommandHelp(sCorrectColor + "/emerald2money help", "/emerald2money help",
					"This help!"));
			a_sComponentTitle.add("sell");
			a_textComponent.add(getTextComponentSuggestCommandHelp(sCorrectColor + "/emerald2money sell 1", "/emerald2money sell 1",
					"Sell Emerald"));
			a_sComponentTitle.add("buy");
			a_textComponent.add(getTextComponentSuggestCommandHelp(sCorrectColor + "/emerald2money buy 1", "/emerald2money buy 1",
					"Buy Emerald"));
		}
	}

	public void renderHelp(CommandSender sender) {
		boolean isConsole = sender instanceof ConsoleCommandSender;
		// Page numbers below 1 become 1, and those past the last page become the last page. With
		// three entries, /emerald2money help 9 shows page 1.
		if (iPage < 1) {
			iPage = 1;
		}
		int iMaxPage = (int) Math.ceil((float) a_textComponent.size() / iMaxPerPage);
		if (iPage > iMaxPage) {
			iPage = iMaxPage;
		}
		String extraLine = "\n";
		if (isConsole) {
			extraLine = "";
		}
		sender.sendMessage(extraLine);
		sender.sendMessage(sPluginNameChat + "p." + iPage + sObjectColor + " ==============================" + extraLine);
		if (!isConsole) {
			sender.sendMessage("Pass your mouse over text below");
		}

		// Console cannot click, so it gets no previous link and receives a plain-text hint instead
		// of a next link.
		if (!isConsole && iPage != 1) {
			sender.spigot().sendMessage(getTextComponentCommandHelp("§7<<< Last page",
					"/emerald2money help " + (iPage - 1), "Go to previous page"));

		}
		if (sType.isEmpty()) {
			int iCount = 0;
			for (TextComponent t: a_textComponent) {
				boolean isSendable =  false;
				// Each page shows a fixed window of indices: page 2 shows entries 8 to 15, and
				// page 3 shows entries 16 to 23.
				if (iPage == 1 &&  iCount  < iMaxPerPage) {
					isSendable = true;
				} else if (iPage > 1 && iCount >= (iPage-1) * iMaxPerPage && iCount < (iPage * iMaxPerPage)) {
					isSendable = true;
				}
				if (isSendable) {
					sender.spigot().sendMessage(t);
				}
				iCount ++;
			}
			if (isConsole && iPage != iMaxPage) {
				sender.sendMessage("emerald2money help " + (iPage + 1) + " ## Next page");
			} else if (iPage != iMaxPage) {
				sender.spigot().sendMessage(
						getTextComponentCommandHelp("§7Next page >>>", "/emerald2money help " + (iPage + 1), "Go to next page"));
			}
		} else {
			int iCount = 0;
			boolean bFindSomething = false;
			// Search mode ignores paging and uses a case-insensitive substring match, so "el"
			// lists both help and sell. The index into the components comes from the title's
			// position.
			for (String s: a_sComponentTitle) {
				if (s.toLowerCase().contains(sType.toLowerCase())) {
					sender.spigot().sendMessage(a_textComponent.get(iCount));
					bFindSomething = true;
				}
				iCount ++;
			}
			if (!bFindSomething) {
				sender.sendMessage("§4Sorry but nothing was found!");
			}
		}

		sender.sendMessage(sObjectColor + "=============================================\n");

	}


}
