-- Builds the word pages' HTML: html4Android(data) gets the page data object (its json field holds
-- the page data as JSON text) and returns the page, the data shown as plain text.
local function escape(text)
  return (string.gsub(text, "[&<>]", { ["&"] = "&amp;", ["<"] = "&lt;", [">"] = "&gt;" }))
end

function html4Android(data)
  local json = data.json or ""
  return "<html><head><meta charset=\"utf-8\"></head><body><pre>" .. escape(json) .. "</pre></body></html>"
end
